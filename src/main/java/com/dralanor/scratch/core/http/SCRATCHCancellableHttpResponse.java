/*
 * Decorates another response. Every getter forwards unchanged to the wrapped response. cancel()
 * sets a volatile flag that any thread can read through isCancelled, then closes the wrapped body
 * stream, which is the same stream getBodyData hands out.
 */
package com.dralanor.scratch.core.http;

import com.dralanor.scratch.core.event.SCRATCHCancelable;
import com.dralanor.scratch.core.json.SCRATCHJsonRootNode;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * A response whose body stream is closed when it is cancelled, which stops a conversion that is
 * still reading it.
 */
public class SCRATCHCancellableHttpResponse implements SCRATCHHttpResponse, SCRATCHCancelable {
    private final SCRATCHHttpResponse response;
    /**
     * Volatile so that a flag set by cancel on one thread is visible to a reader calling
     * isCancelled on another.
     */
    private volatile boolean cancelled;

    public SCRATCHCancellableHttpResponse(@Nonnull SCRATCHHttpResponse response) {
        this.response = response;
    }

    @Override
    public void cancel() {
        // The flag is set before the stream is closed. A reader that fails on the closed stream
        // can then see isCancelled as true and tell cancellation apart from a real read error.
        cancelled = true;
        // The stream is fetched at cancel time; a response that has no body stream returns null
        // and is skipped.
        InputStream bodyData = response.getBodyData();
        if (bodyData != null) {
            try {
                // Any IOException from close is swallowed, so cancel never throws it.
                bodyData.close();
            } catch (IOException ignored) {
                // Closing is all that is asked for.
            }
        }
    }

    public boolean isCancelled() {
        return cancelled;
    }

    @Override
    public int getStatusCode() {
        return response.getStatusCode();
    }

    @Override
    public Map<String, String> getHeaders() {
        return response.getHeaders();
    }

    @Nullable
    @Override
    public String getHeader(String key) {
        return response.getHeader(key);
    }

    @Nullable
    @Override
    public String getBody() {
        return response.getBody();
    }

    @Nullable
    @Override
    public SCRATCHJsonRootNode getJsonBody() {
        return response.getJsonBody();
    }

    @Nullable
    @Override
    public InputStream getBodyData() {
        // Delegates to the same source that cancel closes.
        return response.getBodyData();
    }

    @Override
    public ResponseSource getSource() {
        return response.getSource();
    }
}
