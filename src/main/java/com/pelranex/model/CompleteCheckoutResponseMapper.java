/*
 * Converts CompleteCheckoutResponse objects to and from JSON. The object has a single order key,
 * whose value is parsed and written by OrderMapper. mapObject and objectToString delegate to the
 * static toObject and fromObject, and the list helpers and ListMapper apply them to each element
 * of a JSON array.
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
public class CompleteCheckoutResponseMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<CompleteCheckoutResponse> {

    /**
     * Expects an object root; ListMapper handles array roots.
     */
    @Override
    public CompleteCheckoutResponse mapObject(SCRATCHJsonRootNode node) {
        return toObject(node.getObject());
    }

    /**
     * Needs a non-null object, because fromObject returns null for null and toString is then
     * called on it.
     */
    @Override
    public String objectToString(CompleteCheckoutResponse object) {
        return fromObject(object).toString();
    }

    /**
     * Returns null for a null node. Otherwise the order sub-node is handed to
     * OrderMapper.toObject, and applyDefaults runs after that setter.
     */
    public static CompleteCheckoutResponse toObject(SCRATCHJsonNode jsonNode) {
        if (jsonNode == null) {
            return null;
        }

        CompleteCheckoutResponseImpl impl = new CompleteCheckoutResponseImpl();
        impl.setOrder(OrderMapper.toObject(jsonNode.getJsonNode("order")));
        impl.applyDefaults();
        return impl;
    }

    public static List<CompleteCheckoutResponse> toList(SCRATCHJsonArray node) {
        if (node == null) {
            return null;
        }

        List<CompleteCheckoutResponse> list = new ArrayList<>();
        for (int i = 0; i < node.size(); i++) {
            list.add(toObject(node.getNode(i)));
        }
        // Read-only list with one entry per array element; null nodes become null entries.
        return Collections.unmodifiableList(list);
    }

    public static SCRATCHJsonNode fromObject(CompleteCheckoutResponse object) {
        return fromObject(object, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
    }

    /**
     * json is validated before object is checked. A null object gives null; otherwise the order
     * node produced by OrderMapper is attached under "order" and the same json is returned.
     */
    public static SCRATCHJsonNode fromObject(CompleteCheckoutResponse object, SCRATCHMutableJsonNode json) {
        Validate.notNull(json);

        if (object == null) {
            return null;
        }

        json.setJsonNode("order", OrderMapper.fromObject(object.order()));
        return json;
    }

    /**
     * One array entry per element, in list order; a null list gives null.
     */
    public static SCRATCHJsonArray fromList(List<CompleteCheckoutResponse> list) {
        if (list == null) {
            return null;
        }

        SCRATCHMutableJsonArray array = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
        for (CompleteCheckoutResponse object : list) {
            array.addNode(fromObject(object));
        }
        return array;
    }

    /**
     * Same conversion for a JSON array root.
     */
    public static class ListMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<List<CompleteCheckoutResponse>> {

        @Override
        public List<CompleteCheckoutResponse> mapObject(SCRATCHJsonRootNode node) {
            return CompleteCheckoutResponseMapper.toList(node.getArray());
        }

        @Override
        public String objectToString(List<CompleteCheckoutResponse> object) {
            return CompleteCheckoutResponseMapper.fromList(object).toString();
        }
    }
}
