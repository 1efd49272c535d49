package com.pelranex.util;

import java.util.Locale;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * The Canadian locale of an app language: French for "fr", English otherwise.
 */
public final class LocaleUtil {

    private static final String FRENCH = "fr";

    private LocaleUtil() {
    }

    @Nonnull
    public static Locale getLocale(@Nullable String language) {
        return language != null && language.toLowerCase(Locale.ROOT).startsWith(FRENCH) ? Locale.CANADA_FRENCH : Locale.CANADA;
    }
}
