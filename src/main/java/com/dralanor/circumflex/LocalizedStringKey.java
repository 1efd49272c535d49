package com.dralanor.circumflex;

/**
 * Identifies one text in a LocalizedStringSource; the key is the name the text has in every
 * locale's table.
 */
public interface LocalizedStringKey {
    String getKey();
}
