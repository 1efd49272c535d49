package com.dralanor.scratch.core.credential;

import com.dralanor.scratch.core.operation.SCRATCHOperationError;

import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;

/**
 * Supplies the headers (credentials) of each HTTP request and decides, after a failed request,
 * whether it is sent again (for example once a token has been renewed).
 */
public interface SCRATCHHttpHeaderProvider {
    interface HeadersReadyCallback {
        void onHeadersReceived(@Nonnull Map<String, String> headers);

        void onFetchHeadersError(@Nonnull List<SCRATCHOperationError> errors);
    }

    /**
     * Answers callback once, now or later, on any thread.
     */
    void fetchHeaders(@Nonnull String url, @Nonnull Map<String, Object> parameters, @Nonnull HeadersReadyCallback callback);

    @Nonnull
    Map<String, String> getAuthenticationHeaders();

    /**
     * @param previousHeaders the headers the failed request was sent with
     * @return true to send the request again with freshly fetched headers
     */
    boolean processHttpError(@Nonnull String url, int httpCode, String body, @Nonnull Map<String, String> previousHeaders);
}
