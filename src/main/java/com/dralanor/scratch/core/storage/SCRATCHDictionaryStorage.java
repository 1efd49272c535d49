package com.dralanor.scratch.core.storage;

import java.util.Map;

import javax.annotation.Nonnull;

/**
 * Keeps one dictionary (strings, numbers, booleans, lists and nested dictionaries) across
 * launches.
 */
public interface SCRATCHDictionaryStorage {
    /**
     * The dictionary last written, or an empty one.
     */
    @Nonnull
    Map<String, Object> readFromStorage();

    /**
     * Replaces the stored dictionary.
     */
    void writeToStorage(@Nonnull Map<String, Object> dictionary);
}
