package com.pelranex.context;

import com.pelranex.model.LocalizableString;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Turns the app's languages ("en", "fr") into the backend's culture names ("en-CA", "fr-CA").
 */
public final class CultureHelper {

    private static final String COUNTRY = "CA";

    private CultureHelper() {}

    @Nonnull
    public static String languageToCulture(@Nonnull String language) {
        return language + "-" + COUNTRY;
    }

    /**
     * The text in the culture of the language, or null when there is none.
     */
    @Nullable
    public static String localizedValue(@Nullable LocalizableString localizableString, @Nonnull String language) {
        if (localizableString == null) {
            return null;
        }
        return localizableString.values().get(languageToCulture(language));
    }
}
