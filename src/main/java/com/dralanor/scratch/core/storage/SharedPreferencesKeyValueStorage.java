/*
 * Maps each key-value operation straight onto one Android SharedPreferences instance. Each put
 * opens its own editor and applies it, so every put is a separate write. Reads see the new value
 * at once, even before the disk write ends.
 */
package com.dralanor.scratch.core.storage;

import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Keeps the values in Android shared preferences; writes are applied asynchronously to disk but
 * read back at once.
 */
public class SharedPreferencesKeyValueStorage implements SCRATCHKeyValueStorage {
    private final SharedPreferences sharedPreferences;

    public SharedPreferencesKeyValueStorage(@Nonnull SharedPreferences sharedPreferences) {
        this.sharedPreferences = sharedPreferences;
    }

    @Override
    public boolean contains(@Nonnull String key) {
        return sharedPreferences.contains(key);
    }

    @Nullable
    @Override
    public String getString(@Nonnull String key, @Nullable String defaultValue) {
        // Android getters throw ClassCastException when the key holds a value of another type; the
        // default is used only when the key is absent.
        return sharedPreferences.getString(key, defaultValue);
    }

    @Override
    public void putString(@Nonnull String key, @Nullable String value) {
        sharedPreferences.edit().putString(key, value).apply();
    }

    @Override
    public boolean getBoolean(@Nonnull String key, boolean defaultValue) {
        return sharedPreferences.getBoolean(key, defaultValue);
    }

    @Override
    public void putBoolean(@Nonnull String key, boolean value) {
        sharedPreferences.edit().putBoolean(key, value).apply();
    }

    @Override
    public int getInt(@Nonnull String key, int defaultValue) {
        return sharedPreferences.getInt(key, defaultValue);
    }

    @Override
    public void putInt(@Nonnull String key, int value) {
        sharedPreferences.edit().putInt(key, value).apply();
    }

    @Override
    public long getLong(@Nonnull String key, long defaultValue) {
        return sharedPreferences.getLong(key, defaultValue);
    }

    @Override
    public void putLong(@Nonnull String key, long value) {
        sharedPreferences.edit().putLong(key, value).apply();
    }

    @Override
    public float getFloat(@Nonnull String key, float defaultValue) {
        return sharedPreferences.getFloat(key, defaultValue);
    }

    @Nullable
    @Override
    public Set<String> getStringSet(@Nonnull String key, @Nullable Set<String> defaultValue) {
        // Passing null as the preferences default tells a missing key apart from a stored one. In
        // that case defaultValue is returned as given, while a stored set is always copied.
        Set<String> value = sharedPreferences.getStringSet(key, null);
        // The set returned by shared preferences must not be modified; a copy is handed out.
        return value == null ? defaultValue : new HashSet<>(value);
    }

    @Override
    public void putStringSet(@Nonnull String key, @Nullable Set<String> value) {
        sharedPreferences.edit().putStringSet(key, value).apply();
    }
}
