package com.dralanor.scratch.core;

/**
 * Thrown when a value cannot be mapped to or from its object form.
 */
public class SCRATCHObjectMappingException extends RuntimeException {
    public SCRATCHObjectMappingException(String message) {
        super(message);
    }

    public SCRATCHObjectMappingException(String message, Throwable cause) {
        super(message, cause);
    }
}
