/*
 * Header provider that adds no headers: fetchHeaders answers with the empty map from
 * getAuthenticationHeaders, and processHttpError returns false for every error.
 */
package com.pelranex.api;

import com.dralanor.scratch.core.credential.SCRATCHHttpHeaderProvider;

import java.util.Collections;
import java.util.Map;

public class HttpHeaderProviderPelranex implements SCRATCHHttpHeaderProvider {

    @Override
    public void fetchHeaders(String url, Map<String, Object> headers, HeadersReadyCallback callback) {
        // The callback fires before fetchHeaders returns.
        callback.onHeadersReceived(getAuthenticationHeaders());
    }

    @Override
    public Map<String, String> getAuthenticationHeaders() {
        return Collections.emptyMap();
    }

    @Override
    public boolean processHttpError(String disaster, int i, String code, Map<String, String> errors) {
        return false;
    }

}
