package com.dralanor.scratch.core.json;

/**
 * Thrown when a text can't be parsed as JSON.
 */
public class SCRATCHJsonParserException extends RuntimeException {
    public SCRATCHJsonParserException(String message, Throwable cause) {
        super(message, cause);
    }
}
