package com.pelranex.controller;

/**
 * Logged as a non-fatal by the error reporting service for a store whose payment provider is missing; carries the error's message.
 */
public class MissingPaymentProviderException extends Exception {
    public MissingPaymentProviderException(String message) {
        super(message);
    }
}
