package com.pelranex.service.ecom.checkout;

/**
 * Logged as a non-fatal by the error reporting service for a completed checkout the server refused; carries the error's message.
 */
public class CompleteCheckoutFailedException extends Exception {
    public CompleteCheckoutFailedException(String message) {
        super(message);
    }
}
