package com.dralanor.scratch.core.entity;

import com.dralanor.scratch.core.SCRATCHStringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Utility methods for mapping keys to key type
 */
public class SCRATCHKeyTypeMapper {

    // Used for storing in a string
    private static final String STRING_ITEM_SEPARATOR = ",";

    /**
     * Process to convert a key to a typed value
     */
    private static <T extends SCRATCHKeyType> T fromKey(String key, T[] values) {
        // The match ignores case, and the first entry in array order wins when several keys match.
        for (T value : values) {
            if (value.getKey().equalsIgnoreCase(key)) {
                return value;
            }
        }
        // Returns null when no key matches; the public overload turns this into its default value.
        return null;
    }

    /**
     * Process to convert a key to a typed value
     */
    public static <T extends SCRATCHKeyType> T fromKey(String key, T[] values, T defaultValue) {
        T value = fromKey(key, values);
        return value != null ? value : defaultValue;
    }

    /**
     * Process to convert a list of keys to a list of typed value
     */
    public static <T extends SCRATCHKeyType> List<T> fromKeys(List<String> keys, T[] values) {
        List<T> convertedValues = new ArrayList<>(keys.size());

        for (String key : keys) {
            // An unmatched key adds a null entry, so the output stays the same length as the input
            // and each index lines up with its key.
            T value = fromKey(key, values);
            convertedValues.add(value);
        }

        return convertedValues;
    }

    /**
     * Process to convert a list of typed values list of string keys
     */
    public static <T extends SCRATCHKeyType> List<String> getKeys(List<T> values) {
        List<String> keys = new ArrayList<>(values.size());

        for (T value : values) {
            keys.add(value.getKey());
        }

        return keys;
    }

    /**
     * Process to convert a typed value to a key
     */
    public static <T extends Enum> String toKey(T value, SCRATCHKeyTypeWithValue<T>[] all) {
        for (SCRATCHKeyTypeWithValue<T> keyType : all) {
            // Values are compared by reference, which is exact for enum constants. The first
            // matching entry supplies the key.
            if (keyType.getValue() == value) {
                return keyType.getKey();
            }
        }
        return null;
    }

    /**
     * Converts a collection of objects into a "naive" comma-separated string representation.
     * Useful for storing a collection of keytypes.
     */
    public static <T extends SCRATCHKeyType> String convertToString(Collection<T> keyTypeValues) {
        StringBuilder builder = new StringBuilder();
        for (T keyTypeValue : keyTypeValues) {
            // The separator goes only between items: {a, b} gives "a,b", a single item gives its
            // bare key, and an empty collection gives "".
            if (builder.length() > 0) {
                builder.append(STRING_ITEM_SEPARATOR);
            }
            builder.append(keyTypeValue.getKey());
        }
        return builder.toString();
    }

    /**
     * Converts a "naive" comma-separated string representation into a collection of keytypes.
     */
    public static <T extends SCRATCHKeyType> List<T> convertFromString(String stringToParse, T[] allKeyTypesValues) {
        ArrayList<T> values = new ArrayList<>();
        if (stringToParse != null) {
            // Unlike fromKey, this lookup is exact and case-sensitive. If two entries share a key,
            // the later one replaces the earlier.
            Map<String, T> cache = new HashMap<>();
            for (T value : allKeyTypesValues) {
                cache.put(value.getKey(), value);
            }
            String[] items = splitString(stringToParse);
            values.ensureCapacity(items.length);
            for (String item : items) {
                T value = cache.get(item);
                // Unknown items are dropped, so the result can be shorter than the number of
                // items. A null input yields an empty list.
                if (value != null) {
                    values.add(value);
                }
            }
        }

        return values;
    }

    /**
     * Converts a "naive" comma-separated string representation into a set of string keys.
     */
    public static Set<String> keySetFromString(String stringToParse) {
        Set<String> keySet = new HashSet<>();
        // Null or empty input gives an empty set. Repeated keys collapse into one entry.
        if (!SCRATCHStringUtils.isNullOrEmpty(stringToParse)) {
            String[] items = splitString(stringToParse);
            List<String> items2 = Arrays.asList(items);
            keySet.addAll(items2);
        }
        return keySet;
    }

    private static String[] splitString(String stringToParse) {
        // split treats the separator as a regex, and "," has no special meaning there. Trailing
        // empty items are removed: "a,b," gives [a, b], while "a,,b" keeps the empty middle item.
        return stringToParse.split(STRING_ITEM_SEPARATOR);
    }
}
