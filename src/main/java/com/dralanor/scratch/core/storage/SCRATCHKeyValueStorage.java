package com.dralanor.scratch.core.storage;

import java.util.Set;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Values kept across launches, by key. A getter returns defaultValue when the key holds nothing;
 * putting a null string or set removes the key.
 */
public interface SCRATCHKeyValueStorage {
    boolean contains(@Nonnull String key);

    @Nullable
    String getString(@Nonnull String key, @Nullable String defaultValue);

    void putString(@Nonnull String key, @Nullable String value);

    boolean getBoolean(@Nonnull String key, boolean defaultValue);

    void putBoolean(@Nonnull String key, boolean value);

    int getInt(@Nonnull String key, int defaultValue);

    void putInt(@Nonnull String key, int value);

    long getLong(@Nonnull String key, long defaultValue);

    void putLong(@Nonnull String key, long value);

    float getFloat(@Nonnull String key, float defaultValue);

    @Nullable
    Set<String> getStringSet(@Nonnull String key, @Nullable Set<String> defaultValue);

    void putStringSet(@Nonnull String key, @Nullable Set<String> value);
}
