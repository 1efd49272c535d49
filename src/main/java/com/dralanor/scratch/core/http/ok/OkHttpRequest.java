/*
 * Sends one request synchronously through OkHttp and reports the outcome to a callback. execute
 * builds the OkHttp Request from the URL, the query parameters, the headers, the cache policy and
 * the body. It then derives a client with this request's timeouts and redirect rule, runs the call
 * and sorts the result. A build failure, an I/O failure, a status of 400 or more and a failed
 * response construction each become a SCRATCHHttpError; anything else becomes an OkHttpResponse.
 * cancel can run on another thread at any time: the volatile flag and the call reference let it
 * abort a call in flight, and execute checks the flag after each blocking step.
 */
package com.dralanor.scratch.core.http.ok;

import com.dralanor.scratch.core.http.SCRATCHAbstractHttpOperation;
import com.dralanor.scratch.core.http.SCRATCHHttpError;
import com.dralanor.scratch.core.http.SCRATCHHttpMethod;
import com.dralanor.scratch.core.http.SCRATCHHttpRequest;
import com.dralanor.scratch.core.http.SCRATCHHttpRequestBody;
import com.dralanor.scratch.core.http.SCRATCHHttpRequestCallback;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import okhttp3.CacheControl;
import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * One request sent synchronously with OkHttp. A status of 400 or more, or no response, is
 * reported as an error; once cancelled, the request reports nothing.
 */
class OkHttpRequest implements SCRATCHHttpRequest {
    /**
     * A shared zero-length body for POST, PUT and PATCH sent without a body.
     */
    private static final byte[] EMPTY = new byte[0];

    /**
     * The base client is never changed; execute derives a per-call copy with newBuilder, which
     * shares the base client's connection pool and cache.
     */
    private final OkHttpClient client;
    private final SCRATCHHttpMethod method;
    private final String url;
    /**
     * Each value may be a single object, an Iterable (one query pair per element) or null
     * (skipped).
     */
    private final Map<String, Object> parameters;
    private final Map<String, String> headers;
    @Nullable
    private final SCRATCHHttpRequestBody body;
    private final int timeoutInSeconds;
    private final SCRATCHAbstractHttpOperation.CachePolicy cachePolicy;
    private final boolean streamResponseBody;
    private final boolean followRedirects;

    /**
     * Written by cancel, possibly from another thread, and read by execute after each step.
     */
    private volatile boolean cancelled;
    /**
     * Published by execute once the call exists, so that a later cancel can abort it; null until
     * then.
     */
    @Nullable
    private volatile Call call;

    OkHttpRequest(OkHttpClient client, SCRATCHHttpMethod method, String url, Map<String, Object> parameters, Map<String, String> headers, @Nullable SCRATCHHttpRequestBody body,
                  int timeoutInSeconds, SCRATCHAbstractHttpOperation.CachePolicy cachePolicy, boolean streamResponseBody, boolean followRedirects) {
        this.client = client;
        this.method = method;
        this.url = url;
        this.parameters = parameters;
        this.headers = headers;
        this.body = body;
        this.timeoutInSeconds = timeoutInSeconds;
        this.cachePolicy = cachePolicy;
        this.streamResponseBody = streamResponseBody;
        this.followRedirects = followRedirects;
    }

    @Override
    public void execute(@Nonnull SCRATCHHttpRequestCallback callback) {
        final Request request;
        try {
            // HttpUrl.get and Request.Builder throw IllegalArgumentException for a malformed URL
            // or an invalid method and body; these are reported as a status 0 error rather than
            // thrown.
            request = buildRequest();
        } catch (IllegalArgumentException e) {
            callback.didReceiveError(new SCRATCHHttpError(SCRATCHHttpError.NO_RESPONSE, null, "Invalid request to " + url + ": " + e.getMessage()));
            return;
        }

        // followSslRedirects uses the same flag, so redirects between http and https obey the same
        // rule as other redirects.
        OkHttpClient.Builder clientBuilder = client.newBuilder().followRedirects(followRedirects).followSslRedirects(followRedirects);
        // A timeout of zero or less keeps the client's own timeouts; 30, for example, sets
        // connect, read and write to 30 seconds each.
        if (timeoutInSeconds > 0) {
            clientBuilder.connectTimeout(timeoutInSeconds, TimeUnit.SECONDS)
                    .readTimeout(timeoutInSeconds, TimeUnit.SECONDS)
                    .writeTimeout(timeoutInSeconds, TimeUnit.SECONDS);
        }
        Call newCall = clientBuilder.build().newCall(request);
        // The call is published before the flag is checked, while cancel sets the flag before
        // reading the call. A cancel that lands earlier is caught by the check, and one that lands
        // later finds the call and cancels it.
        call = newCall;
        if (cancelled) {
            return;
        }

        Response response;
        try {
            // Blocks until the response headers arrive; a cancel from another thread makes it
            // throw IOException.
            response = newCall.execute();
        } catch (IOException e) {
            // After a cancel the IOException is expected, so it is not reported.
            if (!cancelled) {
                callback.didReceiveError(new SCRATCHHttpError(SCRATCHHttpError.NO_RESPONSE, null, e.toString()));
            }
            return;
        }

        // A cancel that landed after the response arrived: the response is closed to free its
        // connection, and nothing is reported.
        if (cancelled) {
            response.close();
            return;
        }

        // Only 4xx and 5xx are errors. A 3xx left unfollowed because followRedirects is false,
        // e.g. a 302, reaches didReceiveResponse.
        if (response.code() >= 400) {
            String errorBody;
            try {
                // The error body is read fully into a string. If reading fails, the error is still
                // reported with a null body, and finally closes the response in both cases.
                errorBody = response.body() != null ? response.body().string() : null;
            } catch (IOException e) {
                errorBody = null;
            } finally {
                response.close();
            }
            // The code and the reason phrase are status-line data, so they remain readable after
            // the body is closed.
            callback.didReceiveError(new SCRATCHHttpError(response.code(), errorBody, response.message()));
            return;
        }

        OkHttpResponse httpResponse;
        try {
            // The constructor can throw IOException; that is reported as NO_RESPONSE with the
            // exception text, even though a status was received.
            httpResponse = new OkHttpResponse(response, streamResponseBody);
        } catch (IOException e) {
            if (!cancelled) {
                callback.didReceiveError(new SCRATCHHttpError(SCRATCHHttpError.NO_RESPONSE, null, e.toString()));
            }
            return;
        }
        callback.didReceiveResponse(httpResponse);
    }

    private Request buildRequest() {
        // Throws IllegalArgumentException for a URL that is not http or https or is malformed;
        // execute catches it.
        HttpUrl httpUrl = HttpUrl.get(url);
        HttpUrl.Builder urlBuilder = httpUrl.newBuilder();
        // For example, {"id": [1, 2], "q": "x", "z": null} adds id=1, id=2 and q=x and skips z.
        // The order follows the map's iteration order.
        for (Map.Entry<String, Object> parameter : parameters.entrySet()) {
            if (parameter.getValue() instanceof Iterable) {
                for (Object value : (Iterable<?>) parameter.getValue()) {
                    urlBuilder.addQueryParameter(parameter.getKey(), String.valueOf(value));
                }
            } else if (parameter.getValue() != null) {
                urlBuilder.addQueryParameter(parameter.getKey(), String.valueOf(parameter.getValue()));
            }
        }

        Request.Builder builder = new Request.Builder().url(urlBuilder.build());
        for (Map.Entry<String, String> header : headers.entrySet()) {
            // Null header values are skipped; header() replaces any earlier value with the same
            // name.
            if (header.getValue() != null) {
                builder.header(header.getKey(), header.getValue());
            }
        }
        // Only this policy changes caching; any other policy leaves the client's default cache
        // behaviour in place.
        if (cachePolicy == SCRATCHAbstractHttpOperation.CachePolicy.RELOAD_IGNORING_CACHE_DATA) {
            builder.cacheControl(CacheControl.FORCE_NETWORK);
        }

        RequestBody requestBody = null;
        if (body != null) {
            // MediaType.parse returns null for a content type it cannot parse, and the body is
            // then sent without a type.
            requestBody = RequestBody.create(MediaType.parse(body.getContentType()), body.getContent());
            if (body.getContentEncoding() != null) {
                // Set from the body, e.g. "gzip" from a compressed mapper body, so the server
                // knows to decompress the content.
                builder.header("Content-Encoding", body.getContentEncoding());
            }
        } else if (method == SCRATCHHttpMethod.POST || method == SCRATCHHttpMethod.PUT || method == SCRATCHHttpMethod.PATCH) {
            // OkHttp needs a body for these methods.
            requestBody = RequestBody.create(null, EMPTY);
        }
        // OkHttp rejects a body on GET or HEAD with IllegalArgumentException. The factory passes a
        // null body for those verbs, and any such exception surfaces through execute's catch.
        return builder.method(method.name(), requestBody).build();
    }

    @Override
    public void cancel() {
        // The flag is set before the call is read; together with execute's order, at least one
        // side always sees the other.
        cancelled = true;
        Call currentCall = call;
        if (currentCall != null) {
            currentCall.cancel();
        }
    }

    @Nonnull
    @Override
    public String getUrl() {
        return url;
    }

    @Nonnull
    @Override
    public SCRATCHHttpMethod getMethod() {
        return method;
    }
}
