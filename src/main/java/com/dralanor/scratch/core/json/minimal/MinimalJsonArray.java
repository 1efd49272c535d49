/*
 * Wraps an org.json JSONArray as a mutable SCRATCH array. The public constructor starts empty, and
 * the package-private one shares the given array. Objects read from it are MinimalJsonNode views
 * over the same JSONObject, so writes through them change this array.
 */
package com.dralanor.scratch.core.json.minimal;

import com.dralanor.scratch.core.json.SCRATCHJsonNode;
import com.dralanor.scratch.core.json.SCRATCHMutableJsonArray;

import org.json.JSONArray;
import org.json.JSONObject;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * A JSON array over the platform's org.json.
 */
public class MinimalJsonArray implements SCRATCHMutableJsonArray {
    final JSONArray jsonArray;

    public MinimalJsonArray() {
        this(new JSONArray());
    }

    MinimalJsonArray(@Nonnull JSONArray jsonArray) {
        this.jsonArray = jsonArray;
    }

    @Override
    public int size() {
        return jsonArray.length();
    }

    @Nullable
    @Override
    public SCRATCHJsonNode getNode(int index) {
        // optJSONObject gives null for an index out of range or a non-object element, so those
        // also read as null.
        JSONObject value = jsonArray.optJSONObject(index);
        return value == null ? null : new MinimalJsonNode(value);
    }

    @Nullable
    @Override
    public String getString(int index) {
        // isNull is also true past the end. Other values are returned as text, so 5 reads as "5".
        return jsonArray.isNull(index) ? null : jsonArray.optString(index);
    }

    @Override
    public void addNode(@Nullable SCRATCHJsonNode node) {
        // A MinimalJsonNode is stored by reference; any other node is copied through its JSON
        // text.
        jsonArray.put(node == null ? JSONObject.NULL : MinimalJsonParser.toJsonValue(node));
    }

    @Override
    public void addString(@Nullable String value) {
        jsonArray.put(value == null ? JSONObject.NULL : value);
    }

    @Override
    public String toString() {
        return jsonArray.toString();
    }
}
