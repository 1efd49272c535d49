package com.dralanor.scratch.core;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nonnull;

/**
 * Builds a map entry by entry: {@code SCRATCHMapBuilder.builder().and("key", value).build()}.
 */
public class SCRATCHMapBuilder<K, V> {
    private final Map<K, V> map = new HashMap<>();

    /**
     * A builder of parameter maps, String to any value. Not generic, so a chain such as
     * {@code builder().and("value", false).build()} is a Map<String, Object> without type
     * arguments (explicit ones, {@code SCRATCHMapBuilder.<String, Object>builder()}, are ignored).
     */
    @Nonnull
    public static SCRATCHMapBuilder<String, Object> builder() {
        return new SCRATCHMapBuilder<>();
    }

    @Nonnull
    public static SCRATCHMapBuilder<String, Object> of(String key, Object value) {
        return builder().and(key, value);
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
