/*
 * Stores a nested dictionary as one JSON string under a single shared-preferences key and rebuilds
 * it on read. Writing walks the map recursively, turning maps into JSON objects, collections into
 * arrays and null into the JSON null marker. Reading reverses this, so any collection, a set
 * included, comes back as a list. Both public methods are synchronized on the instance.
 */
package com.dralanor.scratch.core.storage;

import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;

/**
 * Keeps the dictionary as JSON text in one entry of Android shared preferences.
 */
public class AndroidDictionaryStorage implements SCRATCHDictionaryStorage {
    private static final String DICTIONARY_KEY = "dictionary";

    private final SharedPreferences sharedPreferences;

    public AndroidDictionaryStorage(@Nonnull SharedPreferences sharedPreferences) {
        this.sharedPreferences = sharedPreferences;
    }

    @Nonnull
    @Override
    public synchronized Map<String, Object> readFromStorage() {
        // A key with nothing stored yet reads as an empty, mutable map.
        String json = sharedPreferences.getString(DICTIONARY_KEY, null);
        if (json == null) {
            return new HashMap<>();
        }
        try {
            return toMap(new JSONObject(json));
        } catch (JSONException e) {
            // Unreadable content counts as nothing stored.
            return new HashMap<>();
        }
    }

    @Override
    public synchronized void writeToStorage(@Nonnull Map<String, Object> dictionary) {
        // The whole dictionary replaces the previous text. apply() writes to disk in the
        // background, while later reads on the same preferences already see the new string.
        sharedPreferences.edit().putString(DICTIONARY_KEY, toJson(dictionary).toString()).apply();
    }

    private static JSONObject toJson(Map<?, ?> map) {
        JSONObject object = new JSONObject();
        for (Map.Entry<?, ?> entry : map.entrySet()) {
            try {
                // Keys are turned into strings, so a non-string key such as 1 reads back as "1".
                // JSONObject.put rejects non-finite numbers such as NaN, and that surfaces here as
                // an IllegalArgumentException naming the entry.
                object.put(String.valueOf(entry.getKey()), toJsonValue(entry.getValue()));
            } catch (JSONException e) {
                throw new IllegalArgumentException("Can't store " + entry.getKey() + "=" + entry.getValue(), e);
            }
        }
        return object;
    }

    private static Object toJsonValue(Object value) {
        if (value == null) {
            return JSONObject.NULL;
        }
        if (value instanceof Map) {
            return toJson((Map<?, ?>) value);
        }
        if (value instanceof Collection) {
            JSONArray array = new JSONArray();
            for (Object item : (Collection<?>) value) {
                array.put(toJsonValue(item));
            }
            return array;
        }
        // Strings, numbers and booleans go in unchanged.
        return value;
    }

    private static Map<String, Object> toMap(JSONObject object) throws JSONException {
        Map<String, Object> map = new HashMap<>();
        Iterator<String> keys = object.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            map.put(key, fromJsonValue(object.get(key)));
        }
        return map;
    }

    private static Object fromJsonValue(Object value) throws JSONException {
        if (value == JSONObject.NULL) {
            return null;
        }
        if (value instanceof JSONObject) {
            return toMap((JSONObject) value);
        }
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            List<Object> list = new ArrayList<>(array.length());
            for (int i = 0; i < array.length(); i++) {
                list.add(fromJsonValue(array.get(i)));
            }
            return list;
        }
        return value;
    }
}
