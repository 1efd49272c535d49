package com.dralanor.scratch.core.operation;

import java.io.Serializable;

import javax.annotation.Nullable;

/**
 * A plain operation error. The domain names the area it comes from; for an HTTP error the code is
 * the status code and the message the response body.
 */
public class SCRATCHError implements SCRATCHOperationError, Serializable {
    private final String domain;
    private final int code;
    private final String message;
    private final String details;

    public SCRATCHError(int code, @Nullable String message) {
        this(null, code, message, null);
    }

    public SCRATCHError(@Nullable String domain, int code, @Nullable String message, @Nullable String details) {
        this.domain = domain;
        this.code = code;
        this.message = message;
        this.details = details;
    }

    @Nullable
    public String getDomain() {
        return domain;
    }

    @Override
    public int getCode() {
        return code;
    }

    @Override
    public String getMessage() {
        return message;
    }

    @Nullable
    public String getDetails() {
        return details;
    }

    @Override
    public String toString() {
        return "SCRATCHError{domain=" + domain + ", code=" + code + ", message='" + message + "'" + (details != null ? ", details='" + details + "'" : "") + '}';
    }
}
