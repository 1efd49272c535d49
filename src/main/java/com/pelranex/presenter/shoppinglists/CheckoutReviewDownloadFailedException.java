package com.pelranex.presenter.shoppinglists;

/**
 * Logged as a non-fatal by the error reporting service for a checkout review that could not be downloaded; carries the error's message.
 */
public class CheckoutReviewDownloadFailedException extends Exception {
    public CheckoutReviewDownloadFailedException(String message) {
        super(message);
    }
}
