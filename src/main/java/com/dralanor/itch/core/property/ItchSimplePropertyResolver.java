/*
 * Looks up each property name in the given map, returning null for names it does not hold. Builder
 * collects name/value pairs and hands over a copy.
 */
package com.dralanor.itch.core.property;

import java.util.HashMap;
import java.util.Map;

/**
 * Resolves properties from a map. The map is read on every lookup, not copied.
 */
public class ItchSimplePropertyResolver extends ItchAbstractPropertyResolver {
    private final Map<String, Object> properties;

    public ItchSimplePropertyResolver(Map<String, Object> properties) {
        this.properties = properties;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T get(String name) {
        // The unchecked cast fails only at the caller's assignment: a String property read as
        // Integer throws ClassCastException there.
        return (T) properties.get(name);
    }

    public static class Builder {
        private final Map<String, Object> properties = new HashMap<>();

        /**
         * A repeated name replaces the earlier value; a null value reads back the same as a
         * missing name.
         */
        public Builder add(String name, Object value) {
            properties.put(name, value);
            return this;
        }

        public ItchSimplePropertyResolver build() {
            // Copies the map, so adding to the builder after build() leaves the built resolver
            // unchanged.
            return new ItchSimplePropertyResolver(new HashMap<>(properties));
        }
    }
}
