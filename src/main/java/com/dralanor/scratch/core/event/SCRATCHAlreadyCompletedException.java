package com.dralanor.scratch.core.event;

/**
 * Thrown when an observable or a promise that already completed is asked to emit or complete.
 */
public class SCRATCHAlreadyCompletedException extends RuntimeException {
    public SCRATCHAlreadyCompletedException(String message) {
        super(message);
    }
}
