package com.dralanor.scratch.core.http;

import java.net.URI;
import java.net.URISyntaxException;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * A parsed URI or relative reference.
 */
public final class SCRATCHUri {
    private final URI uri;

    private SCRATCHUri(URI uri) {
        this.uri = uri;
    }

    /**
     * @throws IllegalArgumentException when the text is not a valid URI
     */
    @Nonnull
    public static SCRATCHUri createFromString(@Nonnull String uriString) {
        try {
            return new SCRATCHUri(new URI(uriString));
        } catch (URISyntaxException e) {
            throw new IllegalArgumentException("Invalid URI: " + uriString, e);
        }
    }

    /**
     * The query as written (still encoded), without its "?", or null when there is none.
     */
    @Nullable
    public String query() {
        return uri.getRawQuery();
    }

    @Override
    public String toString() {
        return uri.toString();
    }
}
