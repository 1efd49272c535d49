/*
 * Declares one factory method per HTTP verb, each returning a request that has not been sent yet.
 * Only GET takes followRedirects. POST, PUT, PATCH and DELETE take a nullable body. HEAD takes
 * neither a body nor a streamResponseBody flag.
 */
package com.dralanor.scratch.core.http;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Makes the requests of one HTTP client. The parameters are added to the URL's query string; the
 * headers are sent as given.
 */
public interface SCRATCHHttpRequestFactory {
    /**
     * GET has no body parameter; followRedirects lets the caller receive a 3xx response instead of
     * following it.
     */
    SCRATCHHttpRequest createNewGetRequest(@Nonnull String url, @Nonnull Map<String, Object> parameters, @Nonnull Map<String, String> headers, int timeoutInSeconds, SCRATCHAbstractHttpOperation.CachePolicy cachePolicy, boolean streamResponseBody, boolean followRedirects);

    /**
     * The body may be null; the OkHttp implementation then sends empty bytes for POST, PUT and
     * PATCH.
     */
    SCRATCHHttpRequest createNewPostRequest(@Nonnull String url, @Nonnull Map<String, Object> parameters, @Nonnull Map<String, String> headers, @Nullable SCRATCHHttpRequestBody body, int timeoutInSeconds, SCRATCHAbstractHttpOperation.CachePolicy cachePolicy, boolean streamResponseBody);

    SCRATCHHttpRequest createNewPutRequest(@Nonnull String url, @Nonnull Map<String, Object> parameters, @Nonnull Map<String, String> headers, @Nullable SCRATCHHttpRequestBody body, int timeoutInSeconds, SCRATCHAbstractHttpOperation.CachePolicy cachePolicy, boolean streamResponseBody);

    SCRATCHHttpRequest createNewPatchRequest(@Nonnull String url, @Nonnull Map<String, Object> parameters, @Nonnull Map<String, String> headers, @Nullable SCRATCHHttpRequestBody body, int timeoutInSeconds, SCRATCHAbstractHttpOperation.CachePolicy cachePolicy, boolean streamResponseBody);

    /**
     * DELETE may carry a body; with null it is sent without one.
     */
    SCRATCHHttpRequest createNewDeleteRequest(@Nonnull String url, @Nonnull Map<String, Object> parameters, @Nonnull Map<String, String> headers, @Nullable SCRATCHHttpRequestBody body, int timeoutInSeconds, SCRATCHAbstractHttpOperation.CachePolicy cachePolicy, boolean streamResponseBody);

    /**
     * HEAD has no streaming flag; the OkHttp factory always passes false for it.
     */
    SCRATCHHttpRequest createNewHeadRequest(@Nonnull String url, @Nonnull Map<String, Object> parameters, @Nonnull Map<String, String> headers, int timeoutInSeconds, SCRATCHAbstractHttpOperation.CachePolicy cachePolicy);
}
