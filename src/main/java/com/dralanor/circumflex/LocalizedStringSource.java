package com.dralanor.circumflex;

import java.util.List;

/**
 * Texts by key for the current locale. Placeholders {0}, {1}, ... in a text are replaced by the
 * arguments in order.
 */
public interface LocalizedStringSource {
    String get(LocalizedStringKey key);

    String get(LocalizedStringKey key, Object... arguments);

    String get(LocalizedStringKey key, List<?> arguments);

    void setCurrentLocale(String locale);

    String getCurrentLocale();
}
