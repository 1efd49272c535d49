/*
 * Parses the JSON text at once in the constructor and keeps exactly one of object or array; the
 * other stays null. Syntax errors, trailing text and a root that is not an object or array all end
 * in SCRATCHJsonParserException.
 */
package com.dralanor.scratch.core.json.minimal;

import com.dralanor.scratch.core.json.SCRATCHJsonArray;
import com.dralanor.scratch.core.json.SCRATCHJsonNode;
import com.dralanor.scratch.core.json.SCRATCHJsonParserException;
import com.dralanor.scratch.core.json.SCRATCHJsonRootNode;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Parses a JSON text whose root is an object or an array.
 */
public class MinimalJsonRootNode implements SCRATCHJsonRootNode {
    @Nullable
    private final SCRATCHJsonNode object;
    @Nullable
    private final SCRATCHJsonArray array;

    /**
     * @throws SCRATCHJsonParserException when the text is not a JSON object or array.
     */
    public MinimalJsonRootNode(@Nonnull String json) {
        final Object value;
        try {
            JSONTokener tokener = new JSONTokener(json);
            // Reads only the first value; text left after it, as in "{}x", is rejected on the next
            // line.
            value = tokener.nextValue();
            if (tokener.more()) {
                throw new JSONException("Unexpected text after the JSON value");
            }
        } catch (JSONException | NullPointerException e) {
            throw new SCRATCHJsonParserException("Invalid JSON: " + e.getMessage(), e);
        }

        // A string, number, boolean or null root such as "42" falls through to the error below.
        if (value instanceof JSONObject) {
            object = new MinimalJsonNode((JSONObject) value);
            array = null;
        } else if (value instanceof JSONArray) {
            object = null;
            array = new MinimalJsonArray((JSONArray) value);
        } else {
            throw new SCRATCHJsonParserException("The JSON root is neither an object nor an array", null);
        }
    }

    @Nullable
    @Override
    public SCRATCHJsonNode getObject() {
        return object;
    }

    @Nullable
    @Override
    public SCRATCHJsonArray getArray() {
        return array;
    }

    @Override
    public String toString() {
        // Gives the root as compact JSON text.
        return String.valueOf(object != null ? object : array);
    }
}
