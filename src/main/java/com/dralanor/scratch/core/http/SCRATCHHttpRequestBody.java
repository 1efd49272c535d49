package com.dralanor.scratch.core.http;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * The body of a request: its bytes, their content type and, when they are compressed, their
 * content encoding (e.g. "gzip").
 */
public class SCRATCHHttpRequestBody {
    private final String contentType;
    private final byte[] content;
    @Nullable
    private final String contentEncoding;

    public SCRATCHHttpRequestBody(@Nonnull String contentType, @Nonnull byte[] content, @Nullable String contentEncoding) {
        this.contentType = contentType;
        this.content = content;
        this.contentEncoding = contentEncoding;
    }

    @Nonnull
    public String getContentType() {
        return contentType;
    }

    @Nonnull
    public byte[] getContent() {
        return content;
    }

    @Nullable
    public String getContentEncoding() {
        return contentEncoding;
    }
}
