package com.pelranex.controller.impl;

/**
 * Logged as a non-fatal by the error reporting service for a flyer whose publication dates can't be read; carries the error's message.
 */
public class InvalidFlyerPublicationDateException extends Exception {
    public InvalidFlyerPublicationDateException(String message) {
        super(message);
    }
}
