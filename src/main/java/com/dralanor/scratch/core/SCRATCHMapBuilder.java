package com.dralanor.scratch.core;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nonnull;

/**
 * Builds a map entry by entry: {@code SCRATCHMapBuilder.builder().and("key", value).build()}.
 */
public class SCRATCHMapBuilder<K, V> {
    private final Map<K, V> map = new HashMap<>();

    @Nonnull
    public static <K, V> SCRATCHMapBuilder<K, V> builder() {
        return new SCRATCHMapBuilder<>();
    }

    @Nonnull
    public static <K, V> SCRATCHMapBuilder<K, V> of(K key, V value) {
        return SCRATCHMapBuilder.<K, V>builder().and(key, value);
    }

    @Nonnull
    public SCRATCHMapBuilder<K, V> and(K key, V value) {
        map.put(key, value);
        return this;
    }

    /**
     * Returns a copy, so the builder can go on without changing maps already built.
     */
    @Nonnull
    public Map<K, V> build() {
        return new HashMap<>(map);
    }
}
