package com.dralanor.scratch.core.http;

import com.dralanor.scratch.core.json.SCRATCHJsonParserException;

import javax.annotation.Nonnull;

/**
 * Converts a successful response into the result of an HTTP operation.
 */
public interface SCRATCHHttpResponseMapper<T> {
    /**
     * @throws SCRATCHJsonParserException when the body is not valid JSON
     */
    T mapObject(@Nonnull SCRATCHHttpResponse response);
}
