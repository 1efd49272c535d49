/*
 * Parses a route string into URL-decoded path segments and an ordered parameter map, and writes it
 * back URL-encoded in toString. Routes can also be built from parts through the list-and-map
 * constructor, the add methods or Builder. Equality and hashing use both segments and parameters,
 * and parameter order is ignored because map equality ignores it.
 */
package com.dralanor.scratch.core.route;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * A place in the application, written like a relative URL: path segments separated by "/" and
 * parameters after "?", e.g. "product_details/123?source=search".
 */
public class SCRATCHRoute implements Serializable {
    private final List<String> pathSegments = new ArrayList<>();
    /**
     * Kept in insertion order, which toString keeps; a repeated name keeps its first position but
     * takes its last value, so "?a=1&a=2" holds a=2.
     */
    private final Map<String, String> params = new LinkedHashMap<>();

    /**
     * Parses a route; a leading "/" is ignored and parameter names and values are URL-decoded.
     */
    public SCRATCHRoute(@Nonnull String route) {
        // Only the first "?" splits path from query. For example,
        // "/product_details/123?source=search&flag" gives segments [product_details, 123] and
        // parameters source=search and flag="".
        int queryStart = route.indexOf('?');
        String path = queryStart >= 0 ? route.substring(0, queryStart) : route;
        for (String segment : path.split("/")) {
            // Empty pieces, from a leading "/" or from "a//b", are skipped.
            if (!segment.isEmpty()) {
                pathSegments.add(decode(segment));
            }
        }
        if (queryStart >= 0) {
            for (String pair : route.substring(queryStart + 1).split("&")) {
                if (pair.isEmpty()) {
                    continue;
                }
                // Only the first "=" splits a pair, so "a=b=c" gives name a and value "b=c".
                int equals = pair.indexOf('=');
                params.put(decode(equals >= 0 ? pair.substring(0, equals) : pair), equals >= 0 ? decode(pair.substring(equals + 1)) : "");
            }
        }
    }

    public SCRATCHRoute(@Nonnull List<String> pathSegments, @Nonnull Map<String, String> params) {
        // Copies into this route's own collections, so later changes to the arguments don't reach
        // it.
        this.pathSegments.addAll(pathSegments);
        this.params.putAll(params);
    }

    @Nonnull
    public static Builder builder() {
        return new Builder();
    }

    @Nonnull
    public List<String> getPathSegments() {
        // Returns the live list, so changes made through it change this route.
        return pathSegments;
    }

    /**
     * The first path segment, or "" for a route without segments.
     */
    @Nonnull
    public String getFirstSegment() {
        return pathSegments.isEmpty() ? "" : pathSegments.get(0);
    }

    public String getParam(@Nonnull String name) {
        return params.get(name);
    }

    public void addPathSegment(@Nonnull String segment) {
        pathSegments.add(segment);
    }

    public void addParam(@Nonnull String name, @Nullable String value) {
        params.put(name, value);
    }

    /**
     * Whether the path (segments joined with "/") starts with prefix.
     */
    public boolean startsWith(@Nonnull String prefix) {
        // Compares unencoded text as a plain string prefix, so "product" also matches
        // "product_details/123".
        return getPath().startsWith(prefix);
    }

    @Nonnull
    private String getPath() {
        StringBuilder path = new StringBuilder();
        for (String segment : pathSegments) {
            path.append(path.length() == 0 ? "" : "/").append(segment);
        }
        return path.toString();
    }

    @Override
    public String toString() {
        StringBuilder route = new StringBuilder();
        for (String segment : pathSegments) {
            route.append(route.length() == 0 ? "" : "/").append(encode(segment));
        }
        String separator = "?";
        for (Map.Entry<String, String> param : params.entrySet()) {
            // A null value is written as "name=", which parses back as "".
            route.append(separator).append(encode(param.getKey())).append('=').append(param.getValue() == null ? "" : encode(param.getValue()));
            separator = "&";
        }
        return route.toString();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof SCRATCHRoute && pathSegments.equals(((SCRATCHRoute) other).pathSegments) && params.equals(((SCRATCHRoute) other).params);
    }

    @Override
    public int hashCode() {
        return 31 * pathSegments.hashCode() + params.hashCode();
    }

    /**
     * Malformed escapes, such as a trailing "%", make URLDecoder throw; the text is then kept as
     * it is, so "100%" stays "100%".
     */
    private static String decode(String value) {
        try {
            return URLDecoder.decode(value, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return value;
        }
    }

    private static String encode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    public static class Builder {
        private final List<String> pathSegments = new ArrayList<>();
        private final Map<String, String> params = new LinkedHashMap<>();

        @Nonnull
        public Builder addPathSegment(@Nonnull String segment) {
            pathSegments.add(segment);
            return this;
        }

        @Nonnull
        public Builder addParam(@Nonnull String name, @Nullable String value) {
            params.put(name, value);
            return this;
        }

        @Nonnull
        public SCRATCHRoute build() {
            // Copies through the list-and-map constructor, so later builder calls leave routes
            // already built unchanged.
            return new SCRATCHRoute(pathSegments, params);
        }
    }
}
