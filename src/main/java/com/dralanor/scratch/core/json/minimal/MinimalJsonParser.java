/*
 * The org.json parser only builds a MinimalJsonRootNode, which does the parsing and throws
 * SCRATCHJsonParserException. toJsonValue turns any SCRATCH node or array into an org.json value;
 * the node and array setters use it.
 */
package com.dralanor.scratch.core.json.minimal;

import com.dralanor.scratch.core.json.SCRATCHJsonArray;
import com.dralanor.scratch.core.json.SCRATCHJsonNode;
import com.dralanor.scratch.core.json.SCRATCHJsonParser;
import com.dralanor.scratch.core.json.SCRATCHJsonRootNode;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import javax.annotation.Nonnull;

public class MinimalJsonParser implements SCRATCHJsonParser {
    @Nonnull
    @Override
    public SCRATCHJsonRootNode parse(@Nonnull String json) {
        return new MinimalJsonRootNode(json);
    }

    /**
     * The org.json value of a node or array: its own when it is one of ours, else a copy read
     * back from its text.
     */
    static Object toJsonValue(@Nonnull Object value) {
        // No copy: the stored value and the argument share one JSONObject.
        if (value instanceof MinimalJsonNode) {
            return ((MinimalJsonNode) value).jsonObject;
        }
        if (value instanceof MinimalJsonArray) {
            return ((MinimalJsonArray) value).jsonArray;
        }
        try {
            // Other implementations are copied by reparsing their toString text, so that text must
            // be valid JSON. Anything that is not a SCRATCHJsonArray is read as an object.
            return value instanceof SCRATCHJsonArray ? new JSONArray(value.toString()) : new JSONObject(value.toString());
        } catch (JSONException e) {
            throw new IllegalArgumentException("Not a JSON " + (value instanceof SCRATCHJsonNode ? "object" : "array") + ": " + value, e);
        }
    }
}
