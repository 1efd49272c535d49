/*
 * Builds an HTTP operation from a builder and answers the hooks of SCRATCHAbstractHttpOperation
 * from one request parameter: path, method, parameters, body and the headers to add. The builder
 * collects the queues, the request factory, an optional header provider, mapper and error mapping
 * strategy, plus the cache policy, timeout and redirect flag. build() hands the builder to the
 * protected constructor, which passes the transport settings to the superclass. Headers arrive
 * through a callback, and the provider's headers are merged with the request's before the caller's
 * callback gets them.
 */
package com.dralanor.scratch.core.operation;

import com.dralanor.scratch.core.Validate;
import com.dralanor.scratch.core.credential.SCRATCHHttpHeaderProvider;
import com.dralanor.scratch.core.http.SCRATCHAbstractHttpOperation;
import com.dralanor.scratch.core.http.SCRATCHHttpMethod;
import com.dralanor.scratch.core.http.SCRATCHHttpRequestBody;
import com.dralanor.scratch.core.http.SCRATCHHttpRequestFactory;
import com.dralanor.scratch.core.http.SCRATCHHttpRequestParameter;
import com.dralanor.scratch.core.http.SCRATCHHttpResponse;
import com.dralanor.scratch.core.http.SCRATCHHttpResponseMapper;
import com.dralanor.scratch.core.http.errormapping.SCRATCHHttpErrorMappingStrategy;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * An HTTP operation described by a request parameter (method, path, headers, query parameters,
 * body) whose successful response is converted by a response mapper; with no mapper the result
 * is a success with a null value.
 */
public class SCRATCHHttpOperation<T> extends SCRATCHAbstractHttpOperation<T> {
    /**
     * Copied into every new Builder as its starting timeout, so an operation built without
     * httpTimeoutInSeconds(...) uses 30 seconds.
     */
    public static final int DEFAULT_HTTP_TIMEOUT_IN_SECONDS = 30;

    private final SCRATCHHttpRequestParameter requestParameter;
    @Nullable
    private final SCRATCHHttpResponseMapper<? extends T> responseMapper;

    /**
     * Only reachable through Builder.build(). setErrorMappingStrategy is called only for a
     * non-null strategy, so leaving the strategy unset never passes null to the superclass.
     */
    protected SCRATCHHttpOperation(Builder<T> builder) {
        super(builder.baseUrl, builder.networkQueue, builder.operationQueue, builder.dispatchQueue, builder.httpRequestFactory, builder.httpHeaderProvider,
                builder.httpTimeoutInSeconds, builder.cachePolicy, builder.followRedirects);
        this.requestParameter = builder.requestParameter;
        this.responseMapper = builder.responseMapper;
        if (builder.errorMappingStrategy != null) {
            setErrorMappingStrategy(builder.errorMappingStrategy);
        }
    }

    @Nonnull
    public static <T> Builder<T> builder() {
        return new Builder<>();
    }

    @Override
    protected String getRequestPath() {
        return requestParameter.getPath();
    }

    @Override
    protected SCRATCHHttpMethod getMethod() {
        return requestParameter.getMethod();
    }

    @Override
    protected Map<String, Object> getParameters() {
        // Returns a fresh LinkedHashMap on each call, so the caller may change it without touching
        // the request parameter's map, and the entries keep the iteration order of the source map.
        return new LinkedHashMap<>(requestParameter.getParameters());
    }

    @Override
    protected SCRATCHHttpRequestBody getRequestBody() {
        return requestParameter.getBody();
    }

    /**
     * The request's own headers are added to the header provider's, and win over them.
     */
    @Override
    protected void getHeaders(String url, final HeaderReceivedCallback callback) {
        // The wrapper callback sits between the superclass's header fetch and the caller's
        // callback; errors are forwarded unchanged, with no request headers added.
        super.getHeaders(url, new HeaderReceivedCallback() {
            @Override
            public void onReceivedHeaders(Map<String, String> headers) {
                // Copying first leaves the provider's map untouched; putAll then replaces matching
                // keys, so provider {Accept: a, X: 1} and request {X: 2} give {Accept: a, X: 2}.
                Map<String, String> allHeaders = new HashMap<>(headers);
                allHeaders.putAll(requestParameter.getHeaders());
                callback.onReceivedHeaders(allHeaders);
            }

            @Override
            public void onFetchHeadersError(List<SCRATCHOperationError> errors) {
                callback.onFetchHeadersError(errors);
            }
        });
    }

    @Override
    protected SCRATCHOperationResult<T> convertHttpResponseToOperationResult(SCRATCHHttpResponse response) {
        // Always a success here: a null mapper and a mapper that returns null both give a success
        // whose value is null.
        return SCRATCHOperationResultResponse.<T>createSuccessful(responseMapper == null ? null : responseMapper.mapObject(response));
    }

    /**
     * Mutable and not synchronized. Setters return this for chaining and may be called in any
     * order, with the last call for a field winning; the constructor copies the fields, so one
     * builder can be built more than once.
     */
    public static class Builder<T> {
        private String baseUrl;
        private SCRATCHNetworkQueue networkQueue;
        private SCRATCHOperationQueue operationQueue;
        private SCRATCHDispatchQueue dispatchQueue;
        private SCRATCHHttpRequestFactory httpRequestFactory;
        @Nullable
        private SCRATCHHttpHeaderProvider httpHeaderProvider;
        private SCRATCHHttpRequestParameter requestParameter;
        @Nullable
        private SCRATCHHttpResponseMapper<? extends T> responseMapper;
        @Nullable
        private SCRATCHHttpErrorMappingStrategy errorMappingStrategy;
        /**
         * Defaults used when the matching setter is never called: the protocol cache policy, the
         * class's default timeout, and following redirects.
         */
        private CachePolicy cachePolicy = CachePolicy.USE_PROTOCOL_CACHE_POLICY;
        private int httpTimeoutInSeconds = DEFAULT_HTTP_TIMEOUT_IN_SECONDS;
        private boolean followRedirects = true;

        public Builder<T> baseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public Builder<T> networkQueue(SCRATCHNetworkQueue networkQueue) {
            this.networkQueue = networkQueue;
            return this;
        }

        public Builder<T> operationQueue(SCRATCHOperationQueue operationQueue) {
            this.operationQueue = operationQueue;
            return this;
        }

        public Builder<T> dispatchQueue(SCRATCHDispatchQueue dispatchQueue) {
            this.dispatchQueue = dispatchQueue;
            return this;
        }

        public Builder<T> httpRequestFactory(SCRATCHHttpRequestFactory httpRequestFactory) {
            this.httpRequestFactory = httpRequestFactory;
            return this;
        }

        public Builder<T> httpHeaderProvider(@Nullable SCRATCHHttpHeaderProvider httpHeaderProvider) {
            this.httpHeaderProvider = httpHeaderProvider;
            return this;
        }

        public Builder<T> httpRequestParameter(SCRATCHHttpRequestParameter requestParameter) {
            this.requestParameter = requestParameter;
            return this;
        }

        public Builder<T> httpResponseMapper(@Nullable SCRATCHHttpResponseMapper<? extends T> responseMapper) {
            this.responseMapper = responseMapper;
            return this;
        }

        /**
         * A null strategy keeps the default one.
         */
        public Builder<T> optionalErrorMappingStrategy(@Nullable SCRATCHHttpErrorMappingStrategy errorMappingStrategy) {
            this.errorMappingStrategy = errorMappingStrategy;
            return this;
        }

        public Builder<T> httpCachePolicy(CachePolicy cachePolicy) {
            this.cachePolicy = cachePolicy;
            return this;
        }

        public Builder<T> httpTimeoutInSeconds(int httpTimeoutInSeconds) {
            this.httpTimeoutInSeconds = httpTimeoutInSeconds;
            return this;
        }

        public Builder<T> followRedirects(boolean followRedirects) {
            this.followRedirects = followRedirects;
            return this;
        }

        /**
         * The result type is taken from where the operation goes, since builder() is often
         * called without one; it must match the mapper's.
         */
        @SuppressWarnings("unchecked")
        public <R extends T> SCRATCHHttpOperation<R> build() {
            // Only the queues, the request factory and the request parameter are passed to
            // Validate.notNull before the operation is made; the header provider, mapper and error
            // mapping strategy may stay null.
            Validate.notNull(networkQueue);
            Validate.notNull(operationQueue);
            Validate.notNull(dispatchQueue);
            Validate.notNull(httpRequestFactory);
            Validate.notNull(requestParameter);
            // The cast changes only the static type: the same builder object is passed, and
            // because generics are erased, nothing at run time compares R with the mapper's type.
            return new SCRATCHHttpOperation<>((Builder<R>) this);
        }
    }
}
