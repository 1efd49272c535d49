/*
 * Keeps the base path, the encoded path segments and the encoded query in separate buffers and
 * joins them only in toString. The setters can therefore be called in any order, and toString can
 * be called repeatedly without changing the builder.
 */
package com.dralanor.scratch.core.http;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import javax.annotation.Nonnull;

/**
 * Builds a URL from a base, path segments and query parameters; segments and parameters are
 * URL-encoded as UTF-8.
 */
public class SCRATCHUriBuilder {
    /**
     * Empty by default, so a builder with no base yields a path built from its segments alone,
     * e.g. "/a/b".
     */
    private String basePath = "";
    private final StringBuilder pathSegments = new StringBuilder();
    private final StringBuilder query = new StringBuilder();

    @Nonnull
    public SCRATCHUriBuilder setBasePath(@Nonnull String basePath) {
        this.basePath = basePath;
        return this;
    }

    @Nonnull
    public SCRATCHUriBuilder addPathSegment(@Nonnull String segment) {
        // URLEncoder uses form encoding and turns spaces into '+'. Replacing '+' with %20 suits a
        // path, e.g. "a b" becomes "/a%20b"; a literal '+' was already encoded to %2B and is
        // unaffected.
        pathSegments.append('/').append(encode(segment).replace("+", "%20"));
        return this;
    }

    @Nonnull
    public SCRATCHUriBuilder addQueryParameter(@Nonnull String name, @Nonnull String value) {
        // Query parameters keep form encoding, with spaces as '+'. An '&' is placed only between
        // pairs, never before the first.
        query.append(query.length() == 0 ? "" : "&").append(encode(name)).append('=').append(encode(value));
        return this;
    }

    @Override
    public String toString() {
        String base = basePath;
        if (pathSegments.length() > 0 && base.endsWith("/")) {
            base = base.substring(0, base.length() - 1);
        }
        String url = base + pathSegments;
        if (query.length() > 0) {
            url += (url.contains("?") ? "&" : "?") + query;
        }
        return url;
    }

    static String encode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Every Java platform must support UTF-8, so this branch is not expected to run.
            throw new IllegalStateException(e);
        }
    }
}
