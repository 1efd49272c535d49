package com.pelranex.presenter.shoppinglists;

/**
 * Logged as a non-fatal by the error reporting service for an additional fee of the shopping cart footer that is not known; carries the error's message.
 */
public class ShoppingCartUnknownAdditionalFeeException extends Exception {
    public ShoppingCartUnknownAdditionalFeeException(String message) {
        super(message);
    }
}
