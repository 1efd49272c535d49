/*
 * Converts between JSON arrays of strings and lists of strings. jsonArrayToStringList reads each
 * index with getString and returns an unmodifiable list. stringListToJsonArray fills a new mutable
 * array from the configured factory.
 */
package com.dralanor.scratch.core.json.map;

import com.dralanor.scratch.SCRATCHConfiguration;
import com.dralanor.scratch.core.json.SCRATCHJsonArray;
import com.dralanor.scratch.core.json.SCRATCHMutableJsonArray;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nullable;

/**
 * Conversions between JSON arrays of strings and lists. A null array or list gives null.
 */
public final class SCRATCHJsonMapperImpl {
    /**
     * Static helpers only; no instances.
     */
    private SCRATCHJsonMapperImpl() {
    }

    @Nullable
    public static List<String> jsonArrayToStringList(@Nullable SCRATCHJsonArray array) {
        if (array == null) {
            return null;
        }
        List<String> list = new ArrayList<>(array.size());
        for (int i = 0; i < array.size(); i++) {
            // A JSON null element becomes a null entry, so ["a",null] gives [a, null].
            list.add(array.getString(i));
        }
        return Collections.unmodifiableList(list);
    }

    @Nullable
    public static SCRATCHJsonArray stringListToJsonArray(@Nullable List<String> list) {
        if (list == null) {
            return null;
        }
        SCRATCHMutableJsonArray array = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
        for (String value : list) {
            // A null entry is written as a JSON null.
            array.addString(value);
        }
        return array;
    }
}
