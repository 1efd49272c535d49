package com.dralanor.scratch.core.operation;

/**
 * An error carried by an operation result: a numeric code and a message.
 */
public interface SCRATCHOperationError {
    int getCode();

    String getMessage();
}
