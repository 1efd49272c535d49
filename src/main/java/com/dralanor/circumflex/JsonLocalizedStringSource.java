/*
 * Keeps translated texts per locale, filled from JSON by load, and answers each get with the
 * current locale's text. text tries the current locale, then its language alone, then the first
 * locale loaded, and otherwise gives the key name; format then fills {0}, {1}, ... in order. The
 * tables and the current locale are shared under the object's lock.
 */
package com.dralanor.circumflex;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads its texts from JSON of the form {"en": {"KEY": "text", ...}, "fr": {...}}. A key missing
 * from the current locale is taken from the first locale loaded; a key missing there too gives the
 * key's name.
 */
public class JsonLocalizedStringSource implements LocalizedStringSource {
    /**
     * Insertion order keeps the first locale loaded in first place, and text uses that table as
     * the fallback.
     */
    private final Map<String, Map<String, String>> textsByLocale = new LinkedHashMap<>();
    private String currentLocale;

    public synchronized void load(InputStream inputStream) throws IOException {
        if (inputStream == null) {
            throw new IOException("No translations to load.");
        }
        JsonElement root;
        try {
            root = JsonParser.parseReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            throw new IOException("Invalid translations.", e);
        }
        if (!root.isJsonObject()) {
            throw new IOException("Translations must be a JSON object of locales.");
        }
        // A later load merges into the existing tables, and a key loaded again overwrites its
        // text. A locale value that is not an object, or a text that is an object or array, throws
        // Gson's runtime exception rather than IOException.
        for (Map.Entry<String, JsonElement> locale : root.getAsJsonObject().entrySet()) {
            Map<String, String> texts = textsByLocale.get(locale.getKey());
            if (texts == null) {
                texts = new HashMap<>();
                textsByLocale.put(locale.getKey(), texts);
            }
            JsonObject entries = locale.getValue().getAsJsonObject();
            for (Map.Entry<String, JsonElement> entry : entries.entrySet()) {
                // A JSON null is stored as null, so lookUp finds nothing and the fallbacks apply.
                texts.put(entry.getKey(), entry.getValue().isJsonNull() ? null : entry.getValue().getAsString());
            }
        }
    }

    @Override
    public synchronized void setCurrentLocale(String locale) {
        this.currentLocale = locale;
    }

    @Override
    public synchronized String getCurrentLocale() {
        return currentLocale;
    }

    @Override
    public String get(LocalizedStringKey key) {
        return text(key);
    }

    @Override
    public String get(LocalizedStringKey key, Object... arguments) {
        // A null array, as in get(key, (Object[]) null), returns the text without formatting.
        return format(text(key), arguments == null ? null : Arrays.asList(arguments));
    }

    @Override
    public String get(LocalizedStringKey key, List<?> arguments) {
        return format(text(key), arguments);
    }

    private synchronized String text(LocalizedStringKey key) {
        String name = key.getKey();
        // Example: current locale "fr_CA" with only "en" and "fr" loaded reads the "fr" table; a
        // key absent there comes from "en"; if it is absent there too, the key name itself is
        // returned.
        String text = lookUp(textsFor(currentLocale), name);
        if (text == null && !textsByLocale.isEmpty()) {
            text = lookUp(textsByLocale.values().iterator().next(), name);
        }
        return text != null ? text : name;
    }

    private Map<String, String> textsFor(String locale) {
        if (locale == null) {
            return null;
        }
        Map<String, String> texts = textsByLocale.get(locale);
        if (texts == null) {
            // "fr_CA" or "fr-CA" falls back to "fr".
            String language = locale.split("[_-]")[0];
            texts = textsByLocale.get(language);
        }
        return texts;
    }

    private static String lookUp(Map<String, String> texts, String name) {
        return texts == null ? null : texts.get(name);
    }

    private static String format(String text, List<?> arguments) {
        if (arguments == null) {
            return text;
        }
        String result = text;
        for (int i = 0; i < arguments.size(); i++) {
            // Example: "{0} of {1}" with [2, 5] gives "2 of 5". Each pass works on the result of
            // the one before, so a {1} brought in by argument 0 is also replaced.
            result = result.replace("{" + i + "}", String.valueOf(arguments.get(i)));
        }
        return result;
    }
}
