package com.dralanor.itch.core.property;

import java.util.ArrayList;
import java.util.List;

/**
 * Resolves each property from the first resolver of the list that has a value for it.
 */
public class ItchPropertyResolverCollection extends ItchAbstractPropertyResolver {
    private final List<ItchPropertyResolver> propertyResolvers;

    public ItchPropertyResolverCollection(List<ItchPropertyResolver> propertyResolvers) {
        this.propertyResolvers = new ArrayList<>(propertyResolvers);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T get(String name) {
        for (ItchPropertyResolver propertyResolver : propertyResolvers) {
            Object value = propertyResolver.get(name);
            if (value != null) {
                return (T) value;
            }
        }
        return null;
    }
}
