package com.dralanor.scratch.core.http.ok;

import com.dralanor.scratch.core.Validate;
import com.dralanor.scratch.core.http.SCRATCHAbstractHttpOperation;
import com.dralanor.scratch.core.http.SCRATCHHttpMethod;
import com.dralanor.scratch.core.http.SCRATCHHttpRequest;
import com.dralanor.scratch.core.http.SCRATCHHttpRequestBody;
import com.dralanor.scratch.core.http.SCRATCHHttpRequestFactory;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import okhttp3.OkHttpClient;

/**
 * Makes requests sent with OkHttp. All of them share the client given to the builder (its
 * connection pool and cache); each request sets its own timeouts and redirect rule.
 */
public class OkHttpRequestFactory implements SCRATCHHttpRequestFactory {
    /**
     * Shared by every request this factory makes; requests derive per-call copies and never modify
     * it.
     */
    private final OkHttpClient client;

    /**
     * Private, so instances come only from Builder.build.
     */
    private OkHttpRequestFactory(@Nonnull OkHttpClient client) {
        this.client = client;
    }

    @Override
    public SCRATCHHttpRequest createNewGetRequest(@Nonnull String url, @Nonnull Map<String, Object> parameters, @Nonnull Map<String, String> headers, int timeoutInSeconds, SCRATCHAbstractHttpOperation.CachePolicy cachePolicy, boolean streamResponseBody, boolean followRedirects) {
        // GET never carries a body, and it is the only verb whose redirect rule the caller
        // chooses.
        return new OkHttpRequest(client, SCRATCHHttpMethod.GET, url, parameters, headers, null, timeoutInSeconds, cachePolicy, streamResponseBody, followRedirects);
    }

    @Override
    public SCRATCHHttpRequest createNewPostRequest(@Nonnull String url, @Nonnull Map<String, Object> parameters, @Nonnull Map<String, String> headers, @Nullable SCRATCHHttpRequestBody body, int timeoutInSeconds, SCRATCHAbstractHttpOperation.CachePolicy cachePolicy, boolean streamResponseBody) {
        // POST, PUT, PATCH and DELETE always follow redirects. A null body is passed through, and
        // OkHttpRequest decides whether to send empty bytes.
        return new OkHttpRequest(client, SCRATCHHttpMethod.POST, url, parameters, headers, body, timeoutInSeconds, cachePolicy, streamResponseBody, true);
    }

    @Override
    public SCRATCHHttpRequest createNewPutRequest(@Nonnull String url, @Nonnull Map<String, Object> parameters, @Nonnull Map<String, String> headers, @Nullable SCRATCHHttpRequestBody body, int timeoutInSeconds, SCRATCHAbstractHttpOperation.CachePolicy cachePolicy, boolean streamResponseBody) {
        return new OkHttpRequest(client, SCRATCHHttpMethod.PUT, url, parameters, headers, body, timeoutInSeconds, cachePolicy, streamResponseBody, true);
    }

    @Override
    public SCRATCHHttpRequest createNewPatchRequest(@Nonnull String url, @Nonnull Map<String, Object> parameters, @Nonnull Map<String, String> headers, @Nullable SCRATCHHttpRequestBody body, int timeoutInSeconds, SCRATCHAbstractHttpOperation.CachePolicy cachePolicy, boolean streamResponseBody) {
        return new OkHttpRequest(client, SCRATCHHttpMethod.PATCH, url, parameters, headers, body, timeoutInSeconds, cachePolicy, streamResponseBody, true);
    }

    @Override
    public SCRATCHHttpRequest createNewDeleteRequest(@Nonnull String url, @Nonnull Map<String, Object> parameters, @Nonnull Map<String, String> headers, @Nullable SCRATCHHttpRequestBody body, int timeoutInSeconds, SCRATCHAbstractHttpOperation.CachePolicy cachePolicy, boolean streamResponseBody) {
        // For DELETE, a null body means the request is sent with no body at all.
        return new OkHttpRequest(client, SCRATCHHttpMethod.DELETE, url, parameters, headers, body, timeoutInSeconds, cachePolicy, streamResponseBody, true);
    }

    @Override
    public SCRATCHHttpRequest createNewHeadRequest(@Nonnull String url, @Nonnull Map<String, Object> parameters, @Nonnull Map<String, String> headers, int timeoutInSeconds, SCRATCHAbstractHttpOperation.CachePolicy cachePolicy) {
        // HEAD responses have no body, so streaming is always off; redirects are followed.
        return new OkHttpRequest(client, SCRATCHHttpMethod.HEAD, url, parameters, headers, null, timeoutInSeconds, cachePolicy, false, true);
    }

    public static class Builder {
        /**
         * Stays null unless client() is called; build then supplies a default.
         */
        private OkHttpClient client;

        /**
         * Calling it again replaces the earlier client; it returns this for chaining.
         */
        public Builder client(@Nonnull OkHttpClient client) {
            this.client = client;
            return this;
        }

        /**
         * Without a client, a default OkHttpClient (no cache) is used.
         */
        public OkHttpRequestFactory build() {
            // Each build without a client creates a new OkHttpClient, so two factories built that
            // way share neither a connection pool nor a dispatcher.
            return new OkHttpRequestFactory(client != null ? client : new OkHttpClient());
        }
    }
}
