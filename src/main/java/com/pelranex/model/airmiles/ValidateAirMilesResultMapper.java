/*
 * Converts ValidateAirMilesResult objects to and from JSON, reading and writing only the isValid
 * key, and the nested ListMapper does the same for arrays. Each static helper returns null for
 * null input. Objects are read into a new ValidateAirMilesResultImpl that finishes with
 * applyDefaults.
 */
package com.pelranex.model.airmiles;

import com.dralanor.scratch.SCRATCHConfiguration;
import com.dralanor.scratch.core.Validate;
import com.dralanor.scratch.core.http.SCRATCHHttpJsonBidirectionalMapperImpl;
import com.dralanor.scratch.core.json.SCRATCHJsonArray;
import com.dralanor.scratch.core.json.SCRATCHJsonNode;
import com.dralanor.scratch.core.json.SCRATCHJsonRootNode;
import com.dralanor.scratch.core.json.SCRATCHMutableJsonArray;
import com.dralanor.scratch.core.json.SCRATCHMutableJsonNode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ValidateAirMilesResultMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<ValidateAirMilesResult> {
    public static class ListMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<List<ValidateAirMilesResult>> {
        @Override
        public List<ValidateAirMilesResult> mapObject(SCRATCHJsonRootNode rootNode) {
            // Reads the root as an array and maps each element with toObject.
            return toList(rootNode.getArray());
        }

        @Override
        public String objectToString(List<ValidateAirMilesResult> object) {
            return fromList(object).toString();
        }
    }

    @Override
    public ValidateAirMilesResult mapObject(SCRATCHJsonRootNode rootNode) {
        return toObject(rootNode.getObject());
    }

    @Override
    public String objectToString(ValidateAirMilesResult object) {
        // object must be non-null: fromObject returns null for a null object, and calling toString
        // on that null throws NullPointerException.
        return fromObject(object).toString();
    }

    public static ValidateAirMilesResult toObject(SCRATCHJsonNode node) {
        if (node == null) {
            return null;
        }

        ValidateAirMilesResultImpl instance = new ValidateAirMilesResultImpl();
        instance.setIsValid(node.getBoolean("isValid"));
        return instance.applyDefaults();
    }

    public static List<ValidateAirMilesResult> toList(SCRATCHJsonArray array) {
        if (array == null) {
            return null;
        }

        List<ValidateAirMilesResult> list = new ArrayList<>();
        for (int i = 0; i < array.size(); i++) {
            // Null element nodes become null entries, which keeps one list entry per array index.
            list.add(toObject(array.getNode(i)));
        }

        // Callers get a read-only list, and any attempt to change it throws
        // UnsupportedOperationException.
        return Collections.unmodifiableList(list);
    }

    public static SCRATCHJsonNode fromObject(ValidateAirMilesResult object) {
        // Each call gets a fresh mutable node from the configured JSON factory.
        return fromObject(object, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
    }

    public static SCRATCHJsonNode fromObject(ValidateAirMilesResult object, SCRATCHMutableJsonNode mutableJsonNode) {
        // The target check comes before the null-object test, so it applies even when the method
        // returns null.
        Validate.notNull(mutableJsonNode);

        if (object == null) {
            return null;
        }

        mutableJsonNode.setBoolean("isValid", object.isValid());
        return mutableJsonNode;
    }

    public static SCRATCHJsonArray fromList(List<ValidateAirMilesResult> list) {
        if (list == null) {
            return null;
        }

        // Each item is serialised into its own node, in list order.
        SCRATCHMutableJsonArray array = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
        for (ValidateAirMilesResult item : list) {
            array.addNode(fromObject(item));
        }
        return array;
    }
}
