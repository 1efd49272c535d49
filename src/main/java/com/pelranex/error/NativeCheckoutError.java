package com.pelranex.error;

import com.dralanor.scratch.core.operation.SCRATCHOperationError;

import java.io.Serializable;
import java.util.Collections;
import java.util.Map;

/**
 * An error of the native checkout found by the app itself (codes 16xxx and 18xxx), with the values
 * that help to trace it, such as the store number.
 */
public class NativeCheckoutError implements SCRATCHOperationError, Serializable {

    private final int code;
    private final String message;
    private final Map<String, String> attributes;

    public NativeCheckoutError(int code, String message) {
        this(code, message, Collections.<String, String>emptyMap());
    }

    public NativeCheckoutError(int code, String message, Map<String, String> attributes) {
        this.code = code;
        this.message = message;
        this.attributes = attributes;
    }

    @Override
    public int getCode() {
        return code;
    }

    @Override
    public String getMessage() {
        return message;
    }

    public Map<String, String> getAttributes() {
        return attributes;
    }

    @Override
    public String toString() {
        return "NativeCheckoutError{code=" + code + ", message='" + message + "'" + (attributes.isEmpty() ? "" : ", attributes=" + attributes) + '}';
    }
}
