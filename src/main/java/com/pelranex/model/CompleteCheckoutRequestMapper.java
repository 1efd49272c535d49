/*
 * Converts CompleteCheckoutRequest objects to and from JSON with three string keys: cultureName,
 * cartName and workflowToExecute. The instance methods mapObject and objectToString delegate to
 * the static toObject and fromObject. The list helpers and ListMapper repeat that conversion
 * across JSON arrays. The same key names are used in both directions, so written JSON reads back
 * unchanged.
 */
package com.pelranex.model;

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

@SuppressWarnings("unused")
public class CompleteCheckoutRequestMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<CompleteCheckoutRequest> {

    /**
     * The root is taken as a JSON object; ListMapper is the counterpart for array roots.
     */
    @Override
    public CompleteCheckoutRequest mapObject(SCRATCHJsonRootNode node) {
        return toObject(node.getObject());
    }

    /**
     * Requires a non-null object: fromObject returns null for null, and toString is then called on
     * that result.
     */
    @Override
    public String objectToString(CompleteCheckoutRequest object) {
        return fromObject(object).toString();
    }

    /**
     * Yields null for a null node. Otherwise the three strings are copied into a new
     * CompleteCheckoutRequestImpl, and applyDefaults runs after them. For
     * {"cultureName":"a","cartName":"b","workflowToExecute":"c"}, workflowToExecute() returns "c".
     */
    public static CompleteCheckoutRequest toObject(SCRATCHJsonNode jsonNode) {
        if (jsonNode == null) {
            return null;
        }

        CompleteCheckoutRequestImpl impl = new CompleteCheckoutRequestImpl();
        impl.setCultureName(jsonNode.getNullableString("cultureName"));
        impl.setCartName(jsonNode.getNullableString("cartName"));
        impl.setWorkflowToExecute(jsonNode.getNullableString("workflowToExecute"));
        impl.applyDefaults();
        return impl;
    }

    public static List<CompleteCheckoutRequest> toList(SCRATCHJsonArray node) {
        if (node == null) {
            return null;
        }

        List<CompleteCheckoutRequest> list = new ArrayList<>();
        for (int i = 0; i < node.size(); i++) {
            list.add(toObject(node.getNode(i)));
        }
        // The list is read-only and keeps array order; a null node becomes a null element.
        return Collections.unmodifiableList(list);
    }

    public static SCRATCHJsonNode fromObject(CompleteCheckoutRequest object) {
        return fromObject(object, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
    }

    /**
     * json is validated ahead of the null-object check. A null object returns null with json
     * untouched; otherwise the three keys are set and the same json is returned.
     */
    public static SCRATCHJsonNode fromObject(CompleteCheckoutRequest object, SCRATCHMutableJsonNode json) {
        Validate.notNull(json);

        if (object == null) {
            return null;
        }

        json.setString("cultureName", object.cultureName());
        json.setString("cartName", object.cartName());
        json.setString("workflowToExecute", object.workflowToExecute());
        return json;
    }

    /**
     * A null list maps to null, and an empty list maps to an empty array.
     */
    public static SCRATCHJsonArray fromList(List<CompleteCheckoutRequest> list) {
        if (list == null) {
            return null;
        }

        SCRATCHMutableJsonArray array = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
        for (CompleteCheckoutRequest object : list) {
            array.addNode(fromObject(object));
        }
        return array;
    }

    /**
     * Array-root counterpart of the outer mapper.
     */
    public static class ListMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<List<CompleteCheckoutRequest>> {

        @Override
        public List<CompleteCheckoutRequest> mapObject(SCRATCHJsonRootNode node) {
            return CompleteCheckoutRequestMapper.toList(node.getArray());
        }

        @Override
        public String objectToString(List<CompleteCheckoutRequest> object) {
            return CompleteCheckoutRequestMapper.fromList(object).toString();
        }
    }
}
