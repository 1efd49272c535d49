package com.dralanor.scratch.core.operation;

import com.dralanor.scratch.core.json.SCRATCHJsonParserException;

import javax.annotation.Nonnull;

/**
 * A response body that could not be parsed as JSON.
 */
public class SCRATCHJsonParserError extends SCRATCHError {
    public static final int CODE = -1001;

    public SCRATCHJsonParserError(@Nonnull SCRATCHJsonParserException exception) {
        super("SCRATCHJsonParser", CODE, exception.getMessage(), null);
    }
}
