/*
 * Wraps an org.json JSONObject as a readable and writable SCRATCH object. The getters use
 * org.json's opt methods, which give a default instead of throwing when a key is missing or has
 * the wrong type. Every setter goes through put, which writes null as JSONObject.NULL and turns
 * JSONException into IllegalArgumentException. Nested objects and arrays are returned as views
 * over the same org.json values.
 */
package com.dralanor.scratch.core.json.minimal;

import com.dralanor.scratch.core.json.SCRATCHJsonArray;
import com.dralanor.scratch.core.json.SCRATCHJsonNode;
import com.dralanor.scratch.core.json.SCRATCHMutableJsonNode;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * A JSON object over the platform's org.json. Keys keep the order they were first written in.
 */
public class MinimalJsonNode implements SCRATCHMutableJsonNode {
    /**
     * Package-private so MinimalJsonParser.toJsonValue can store this object directly.
     */
    final JSONObject jsonObject;

    public MinimalJsonNode() {
        this(new JSONObject());
    }

    MinimalJsonNode(@Nonnull JSONObject jsonObject) {
        this.jsonObject = jsonObject;
    }

    @Nullable
    @Override
    public String getNullableString(@Nonnull String key) {
        // Gives null for a missing key or a JSON null; any other value is returned as text, so 3
        // reads as "3".
        return jsonObject.isNull(key) ? null : jsonObject.optString(key);
    }

    @Nullable
    @Override
    public String getString(@Nonnull String key) {
        return getNullableString(key);
    }

    @Override
    public boolean getBoolean(@Nonnull String key) {
        // A missing key, a JSON null, or a value that can't be read as a boolean gives false.
        return jsonObject.optBoolean(key);
    }

    @Nullable
    @Override
    public Boolean getNullableBoolean(@Nonnull String key) {
        // Only a missing key or JSON null gives null; a non-boolean value still reads false here.
        return jsonObject.isNull(key) ? null : jsonObject.optBoolean(key);
    }

    @Override
    public int getInt(@Nonnull String key) {
        // A missing or non-numeric value gives 0, and a decimal is cut to an int, so 2.9 reads as
        // 2.
        return jsonObject.optInt(key);
    }

    @Override
    public long getLong(@Nonnull String key) {
        // Same defaults as getInt, read as a long.
        return jsonObject.optLong(key);
    }

    @Override
    public double getDouble(@Nonnull String key) {
        // A missing value reads as 0, like the other number getters (optDouble would give NaN).
        return jsonObject.isNull(key) ? 0 : jsonObject.optDouble(key, 0);
    }

    @Nullable
    @Override
    public SCRATCHJsonNode getJsonNode(@Nonnull String key) {
        // A value that is not an object, such as a string, also reads as null.
        JSONObject value = jsonObject.optJSONObject(key);
        return value == null ? null : new MinimalJsonNode(value);
    }

    @Nullable
    @Override
    public SCRATCHJsonArray getJsonArray(@Nonnull String key) {
        JSONArray value = jsonObject.optJSONArray(key);
        return value == null ? null : new MinimalJsonArray(value);
    }

    @Override
    public void setString(@Nonnull String key, @Nullable String value) {
        put(key, value);
    }

    @Override
    public void setBoolean(@Nonnull String key, boolean value) {
        put(key, value);
    }

    @Override
    public void setInt(@Nonnull String key, int value) {
        put(key, value);
    }

    @Override
    public void setLong(@Nonnull String key, long value) {
        put(key, value);
    }

    @Override
    public void setDouble(@Nonnull String key, double value) {
        put(key, value);
    }

    @Override
    public void setJsonNode(@Nonnull String key, @Nullable SCRATCHJsonNode value) {
        // A MinimalJsonNode is stored by reference, so later changes to it show here; any other
        // node is copied now.
        put(key, value == null ? null : MinimalJsonParser.toJsonValue(value));
    }

    @Override
    public void setJsonArray(@Nonnull String key, @Nullable SCRATCHJsonArray value) {
        put(key, value == null ? null : MinimalJsonParser.toJsonValue(value));
    }

    /**
     * JSONObject.NULL keeps the key as a JSON null; org.json removes a key that is put with plain
     * null.
     */
    private void put(String key, @Nullable Object value) {
        try {
            jsonObject.put(key, value == null ? JSONObject.NULL : value);
        } catch (JSONException e) {
            // Only a NaN or infinite number is refused.
            throw new IllegalArgumentException("Invalid JSON value for " + key + ": " + value, e);
        }
    }

    @Override
    public String toString() {
        return jsonObject.toString();
    }
}
