package com.dralanor.scratch.core.http;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Everything an HTTP operation sends, already resolved: the method, the path (relative to the
 * operation's base URL, or absolute), the headers, the query parameters and the body.
 */
public interface SCRATCHHttpRequestParameter {
    @Nonnull
    SCRATCHHttpMethod getMethod();

    @Nonnull
    String getPath();

    @Nonnull
    Map<String, String> getHeaders();

    @Nonnull
    Map<String, Object> getParameters();

    @Nullable
    SCRATCHHttpRequestBody getBody();
}
