package com.dralanor.scratch.core.operation;

import com.dralanor.scratch.core.http.SCRATCHHttpResponseConvertionRuntimeException;

import javax.annotation.Nonnull;

/**
 * A response that was parsed but could not be converted to the operation's result.
 */
public class SCRATCHResponseConversionError extends SCRATCHError {
    public static final int CODE = -1002;

    public SCRATCHResponseConversionError(@Nonnull SCRATCHHttpResponseConvertionRuntimeException exception) {
        super("SCRATCHResponseConversion", CODE, exception.getMessage(), exception.getCause() != null ? String.valueOf(exception.getCause()) : null);
    }
}
