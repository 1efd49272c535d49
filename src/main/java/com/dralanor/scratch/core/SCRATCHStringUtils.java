/*
 * String helpers that treat null like empty: checks for empty or blank, defaults, joining and
 * capitalizing, each returning a usable value without the caller testing for null first.
 */
package com.dralanor.scratch.core;

import java.util.Iterator;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public final class SCRATCHStringUtils {
    private SCRATCHStringUtils() {
    }

    public static boolean isNullOrEmpty(@Nullable String value) {
        return value == null || value.isEmpty();
    }

    public static boolean isNotEmpty(@Nullable String value) {
        return !isNullOrEmpty(value);
    }

    /**
     * Uses trim, so only characters up to U+0020 count as whitespace: a tab and spaces are blank,
     * a no-break space is not.
     */
    public static boolean isBlank(@Nullable String value) {
        return value == null || value.trim().isEmpty();
    }

    public static boolean isNotBlank(@Nullable String value) {
        return !isBlank(value);
    }

    @Nonnull
    public static String defaultString(@Nullable String value) {
        return defaultString(value, "");
    }

    /**
     * Unlike the one-argument form, the default may itself be null, so the result can be null.
     */
    public static String defaultString(@Nullable String value, String defaultValue) {
        return value != null ? value : defaultValue;
    }

    /**
     * Joins the string forms of the items with the separator; null items are written "null".
     */
    @Nonnull
    public static String join(@Nullable Iterable<?> items, String separator) {
        if (items == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        Iterator<?> iterator = items.iterator();
        while (iterator.hasNext()) {
            builder.append(iterator.next());
            // The separator goes only between items, checked after each append, so joining a, b
            // and c with "," gives "a,b,c" and a single item gets none.
            if (iterator.hasNext()) {
                builder.append(separator);
            }
        }
        return builder.toString();
    }

    @Nonnull
    public static String join(@Nullable Object[] items, String separator) {
        // A null array gives "" just like a null iterable.
        return items == null ? "" : join(java.util.Arrays.asList(items), separator);
    }

    /**
     * Upper-cases the first character, leaving the rest unchanged.
     */
    public static String capitalize(@Nullable String value) {
        if (isNullOrEmpty(value)) {
            return value;
        }
        // Works on a single char, so "élan" becomes "Élan" while a leading surrogate pair is left
        // unchanged.
        return Character.toUpperCase(value.charAt(0)) + value.substring(1);
    }
}
