package com.dralanor.scratch.core.http;

import com.dralanor.scratch.core.json.SCRATCHJsonRootNode;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.zip.GZIPOutputStream;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * A mapper between T and JSON: subclasses read T from a JSON root (mapObject) and write it as
 * JSON text (objectToString). An empty response body maps to null.
 */
public abstract class SCRATCHHttpJsonBidirectionalMapperImpl<T> implements SCRATCHHttpResponseMapper<T> {
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    public abstract T mapObject(@Nonnull SCRATCHJsonRootNode node);

    public abstract String objectToString(@Nonnull T object);

    @Nullable
    @Override
    public T mapObject(@Nonnull SCRATCHHttpResponse response) {
        SCRATCHJsonRootNode node = response.getJsonBody();
        return node == null ? null : mapObject(node);
    }

    /**
     * The request body holding object as JSON text in UTF-8.
     *
     * @param gzip            compress the body and send it with Content-Encoding: gzip
     * @param appendCharset   add "; charset=utf-8" to the content type
     */
    @Nonnull
    public SCRATCHHttpRequestBody mapBody(@Nonnull T object, @Nonnull String contentType, boolean gzip, boolean appendCharset) {
        byte[] content = objectToString(object).getBytes(UTF_8);
        if (gzip) {
            ByteArrayOutputStream compressed = new ByteArrayOutputStream();
            try (GZIPOutputStream out = new GZIPOutputStream(compressed)) {
                out.write(content);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            content = compressed.toByteArray();
        }
        return new SCRATCHHttpRequestBody(appendCharset ? contentType + "; charset=utf-8" : contentType, content, gzip ? "gzip" : null);
    }
}
