package com.dralanor.scratch.core.http;

import com.dralanor.scratch.core.json.SCRATCHJsonRootNode;

import java.io.InputStream;
import java.util.Map;

import javax.annotation.Nullable;

public interface SCRATCHHttpResponse {
    enum ResponseSource {
        NETWORK,
        CACHE,
        UNKNOWN
    }

    int getStatusCode();

    Map<String, String> getHeaders();

    @Nullable
    String getHeader(String key);

    /**
     * The body as text; for a streamed response, reading it consumes the stream.
     */
    @Nullable
    String getBody();

    /**
     * The body parsed as JSON, or null when the body is empty.
     *
     * @throws com.dralanor.scratch.core.json.SCRATCHJsonParserException when it is not JSON
     */
    @Nullable
    SCRATCHJsonRootNode getJsonBody();

    @Nullable
    InputStream getBodyData();

    ResponseSource getSource();
}
