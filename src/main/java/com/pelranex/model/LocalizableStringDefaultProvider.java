package com.pelranex.model;

import java.util.Map;

import javax.annotation.Nonnull;

/**
 * Default for a nonnull LocalizableString field: a text with no culture.
 */
public class LocalizableStringDefaultProvider {
    @Nonnull
    public LocalizableString provide(Class<LocalizableString> type, Map<?, ?> parameters) {
        return new LocalizableStringImpl();
    }
}
