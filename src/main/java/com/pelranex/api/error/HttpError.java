/*
 * Wraps an HTTP status code in fixed instances, so that operation errors can be compared against
 * it by their numeric code.
 */
package com.pelranex.api.error;

import com.dralanor.scratch.core.operation.SCRATCHOperationError;

public class HttpError {
    public static final HttpError NOT_FOUND = new HttpError(404);
    public static final HttpError INTERNAL_SERVER_ERROR = new HttpError(500);

    private final int code;

    /**
     * Private, so the two constants above are the only instances.
     */
    private HttpError(final int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public boolean matches(SCRATCHOperationError error) {
        return error.getCode() == code;
    }
}
