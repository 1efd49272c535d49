package com.dralanor.scratch.core.http;

import javax.annotation.Nullable;

public final class SCRATCHUrlUtils {
    private SCRATCHUrlUtils() {
    }

    /**
     * A URL is relative when it has no scheme ("http:", "https:", ...) before its first slash,
     * question mark or fragment.
     */
    public static boolean isRelativeUrl(@Nullable String url) {
        if (url == null) {
            return true;
        }
        for (int i = 0; i < url.length(); i++) {
            char c = url.charAt(i);
            if (c == ':') {
                return i == 0;
            }
            if (c == '/' || c == '?' || c == '#') {
                return true;
            }
        }
        return true;
    }
}
