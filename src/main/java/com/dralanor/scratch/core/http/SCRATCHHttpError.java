package com.dralanor.scratch.core.http;

import com.dralanor.scratch.SCRATCHConfiguration;
import com.dralanor.scratch.core.json.SCRATCHJsonRootNode;

import javax.annotation.Nullable;

/**
 * A request that failed: an HTTP status of 400 or more with its body, or no response at all
 * (status 0, with the reason as message).
 */
public class SCRATCHHttpError {
    public static final int NO_RESPONSE = 0;

    private final int httpCode;
    @Nullable
    private final String body;
    @Nullable
    private final String message;

    public SCRATCHHttpError(int httpCode, @Nullable String body, @Nullable String message) {
        this.httpCode = httpCode;
        this.body = body;
        this.message = message;
    }

    public int getHttpCode() {
        return httpCode;
    }

    @Nullable
    public String getBody() {
        return body;
    }

    @Nullable
    public String getMessage() {
        return message;
    }

    /**
     * @throws com.dralanor.scratch.core.json.SCRATCHJsonParserException when the body is not JSON
     */
    @Nullable
    public SCRATCHJsonRootNode getJsonBody() {
        return body == null || body.trim().isEmpty() ? null : SCRATCHConfiguration.createNewJsonParser().parse(body);
    }

    @Override
    public String toString() {
        return "SCRATCHHttpError{httpCode=" + httpCode + ", message='" + message + "', body='" + body + "'}";
    }
}
