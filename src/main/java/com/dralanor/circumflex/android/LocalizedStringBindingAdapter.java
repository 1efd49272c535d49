/*
 * Turns a localized string key into display text through one source held in a static field shared
 * by every caller, so setSource must run before any conversion or convertLocalizedString throws.
 */
package com.dralanor.circumflex.android;

import com.dralanor.circumflex.LocalizedStringKey;
import com.dralanor.circumflex.LocalizedStringSource;

public class LocalizedStringBindingAdapter {
    private static LocalizedStringSource source;

    public static LocalizedStringSource getSource() {
        return source;
    }

    public static void setSource(LocalizedStringSource source) {
        LocalizedStringBindingAdapter.source = source;
    }

    public static String convertLocalizedString(LocalizedStringKey key) {
        if (source == null) {
            throw new IllegalStateException("Source not defined.");
        }
        // The source check comes first, so a null key still throws when no source is set.
        if (key == null) {
            return "";
        } else {
            return source.get(key);
        }
    }
}
