package com.dralanor.itch.core.property;

import java.util.Map;

/**
 * Named properties (base URLs, keys, scopes) and the substitution of "{name}" placeholders in
 * strings with their values.
 */
public interface ItchPropertyResolver {
    /**
     * The string with each "{name}" replaced by the value of property name.
     */
    String resolve(String str);

    /**
     * As resolve(str), with the map's entries taking precedence over the properties.
     */
    String resolve(String str, Map<String, Object> map);

    /**
     * The value of the property, or null when there is none.
     */
    <T> T get(String name);
}
