package com.pelranex.util;

import com.pelranex.core.LocalizedString;

import java.util.Locale;

import javax.annotation.Nullable;

/**
 * Finds a localized string by a key built at run time.
 */
public final class LocalizedStringUtil {

    private LocalizedStringUtil() {
    }

    /**
     * The string whose name is the key in upper case ("store_detail_x" names STORE_DETAIL_X); null
     * when there is none.
     */
    @Nullable
    public static LocalizedString valueOf(@Nullable String key) {
        if (key == null) {
            return null;
        }
        try {
            return LocalizedString.valueOf(key.toUpperCase(Locale.ROOT));
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
