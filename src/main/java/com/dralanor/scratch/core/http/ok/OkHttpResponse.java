/*
 * Wraps an OkHttp Response as a SCRATCHHttpResponse. The constructor copies the status, headers,
 * source and charset. Without streaming, it also reads the whole body into bodyBytes and closes
 * the response. With streaming, it keeps the ResponseBody open for later reads. getBody decodes
 * bodyBytes with the charset once and caches the text, and getJsonBody parses that text.
 * getBodyData and getBody are synchronized because both read and fill bodyBytes.
 */
package com.dralanor.scratch.core.http.ok;

import com.dralanor.scratch.SCRATCHConfiguration;
import com.dralanor.scratch.core.http.SCRATCHHttpResponse;
import com.dralanor.scratch.core.json.SCRATCHJsonRootNode;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nullable;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * A response read with OkHttp. Its body is read at once, unless it is streamed: then it is read
 * from getBodyData() (or, once, by getBody()).
 */
class OkHttpResponse implements SCRATCHHttpResponse {
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    private final int statusCode;
    private final Headers headers;
    private final ResponseSource source;
    private final Charset charset;
    @Nullable
    private final ResponseBody streamedBody;
    @Nullable
    private byte[] bodyBytes;
    @Nullable
    private String body;

    OkHttpResponse(Response response, boolean streamResponseBody) throws IOException {
        this.statusCode = response.code();
        this.headers = response.headers();
        // A response with a network part counts as NETWORK even if it also has a cache part; only
        // a response with neither is UNKNOWN.
        this.source = response.networkResponse() != null ? ResponseSource.NETWORK : response.cacheResponse() != null ? ResponseSource.CACHE : ResponseSource.UNKNOWN;
        ResponseBody responseBody = response.body();
        MediaType contentType = responseBody != null ? responseBody.contentType() : null;
        // Falls back to UTF-8 when there is no body, no Content-Type, or no charset parameter in
        // it.
        this.charset = contentType != null ? contentType.charset(UTF_8) : UTF_8;
        if (streamResponseBody) {
            this.streamedBody = responseBody;
        } else {
            this.streamedBody = null;
            try {
                // A missing body becomes an empty array, so getBody gives "" rather than null. An
                // IOException from bytes() leaves the constructor, but the finally still closes
                // the response.
                this.bodyBytes = responseBody != null ? responseBody.bytes() : new byte[0];
            } finally {
                response.close();
            }
        }
    }

    @Override
    public int getStatusCode() {
        return statusCode;
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> result = new LinkedHashMap<>();
        for (String name : headers.names()) {
            StringBuilder values = new StringBuilder();
            for (String value : headers.values(name)) {
                // Repeated values of one header are joined with ", ", so two values "a=1" and
                // "b=2" become "a=1, b=2".
                values.append(values.length() == 0 ? "" : ", ").append(value);
            }
            result.put(name, values.toString());
        }
        return result;
    }

    @Nullable
    @Override
    public String getHeader(String key) {
        // Unlike getHeaders, this gives one value rather than the joined list.
        return headers.get(key);
    }

    @Nullable
    @Override
    public synchronized String getBody() {
        if (body == null) {
            // The streamed body is read in full on the first call. On failure nothing is cached
            // and null is returned, so a later call tries to read again.
            if (bodyBytes == null && streamedBody != null) {
                try {
                    bodyBytes = streamedBody.bytes();
                } catch (IOException e) {
                    return null;
                }
            }
            body = bodyBytes == null ? null : new String(bodyBytes, charset);
        }
        return body;
    }

    @Nullable
    @Override
    public SCRATCHJsonRootNode getJsonBody() {
        String text = getBody();
        // Blank or whitespace-only text gives null rather than a parser error. Other invalid text
        // makes the parser throw SCRATCHJsonParserException.
        return text == null || text.trim().isEmpty() ? null : SCRATCHConfiguration.createNewJsonParser().parse(text);
    }

    @Nullable
    @Override
    public synchronized InputStream getBodyData() {
        if (bodyBytes != null) {
            // Each call returns a new stream over the same bytes, so the body can be read again.
            return new ByteArrayInputStream(bodyBytes);
        }
        // Until getBody has filled bodyBytes, this is the body's own stream.
        return streamedBody != null ? streamedBody.byteStream() : null;
    }

    @Override
    public ResponseSource getSource() {
        return source;
    }
}
