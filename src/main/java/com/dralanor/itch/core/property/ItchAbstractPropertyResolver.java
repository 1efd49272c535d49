/*
 * Expands placeholders in text. Both resolve overloads lead into the map-taking one, which scans
 * the characters once. Each braced name is taken from the supplied map first, and names not in the
 * map come from the subclass's get().
 */
package com.dralanor.itch.core.property;

import java.util.Collections;
import java.util.Map;

public abstract class ItchAbstractPropertyResolver implements ItchPropertyResolver {
    @Override
    public String resolve(String str) {
        // With an empty map, every placeholder falls through to get().
        return resolve(str, Collections.<String, Object>emptyMap());
    }

    // Replaces "{name}" with the value from the map or from get(); a backslash escapes the next character.
    @Override
    public String resolve(String str, Map<String, Object> map) {
        StringBuilder res = new StringBuilder();
        boolean isEscaped = false;
        boolean inProperty = false;
        StringBuilder property = null;

        for (char c: str.toCharArray()) {
            // Inside braces, backslashes are kept literally. A name left unclosed at the end of
            // the string is discarded.
            if (inProperty) {
                if (c == '}') {
                    String propertyStr = property.toString();
                    // The map wins even when it maps the name to null, and StringBuilder then
                    // appends "null".
                    res.append(map.containsKey(propertyStr) ? map.get(propertyStr) : get(propertyStr));
                    inProperty = false;
                } else {
                    property.append(c);
                }
            } else if (c == '{' && !isEscaped) {
                property = new StringBuilder();
                inProperty = true;
            } else if (c == '\\' && !isEscaped) {
                isEscaped = true;
            } else {
                res.append(c);
                isEscaped = false;
            }
        }

        return res.toString();
    }
}
