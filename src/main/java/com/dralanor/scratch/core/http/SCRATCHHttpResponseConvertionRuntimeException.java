package com.dralanor.scratch.core.http;

/**
 * Thrown when a response could not be converted to the operation's result.
 */
public class SCRATCHHttpResponseConvertionRuntimeException extends RuntimeException {
    public SCRATCHHttpResponseConvertionRuntimeException(String message, Throwable cause) {
        super(message, cause);
    }
}
