/*
 * Converts CompleteCheckoutMobileRequest objects to and from JSON using three string keys:
 * cultureName, cartName and customerId. mapObject and objectToString hand off to the static
 * toObject and fromObject. The list helpers and ListMapper apply that per-element conversion to
 * JSON arrays. Because both directions use identical keys, an object written by fromObject reads
 * back with the same three values.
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
public class CompleteCheckoutMobileRequestMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<CompleteCheckoutMobileRequest> {

    /**
     * Reads the root as a JSON object; an array root needs ListMapper.
     */
    @Override
    public CompleteCheckoutMobileRequest mapObject(SCRATCHJsonRootNode node) {
        return toObject(node.getObject());
    }

    /**
     * The object must be non-null, since fromObject returns null for it and toString would then be
     * called on null.
     */
    @Override
    public String objectToString(CompleteCheckoutMobileRequest object) {
        return fromObject(object).toString();
    }

    /**
     * Returns null for a null node; otherwise sets the three strings on a new
     * CompleteCheckoutMobileRequestImpl and calls applyDefaults once they are all set. For
     * {"cultureName":"x","cartName":"y","customerId":"z"}, the result returns "z" from
     * customerId().
     */
    public static CompleteCheckoutMobileRequest toObject(SCRATCHJsonNode jsonNode) {
        if (jsonNode == null) {
            return null;
        }

        CompleteCheckoutMobileRequestImpl impl = new CompleteCheckoutMobileRequestImpl();
        impl.setCultureName(jsonNode.getNullableString("cultureName"));
        impl.setCartName(jsonNode.getNullableString("cartName"));
        impl.setCustomerId(jsonNode.getNullableString("customerId"));
        impl.applyDefaults();
        return impl;
    }

    public static List<CompleteCheckoutMobileRequest> toList(SCRATCHJsonArray node) {
        if (node == null) {
            return null;
        }

        List<CompleteCheckoutMobileRequest> list = new ArrayList<>();
        for (int i = 0; i < node.size(); i++) {
            list.add(toObject(node.getNode(i)));
        }
        // The result cannot be modified, and a null node at an index yields a null element.
        return Collections.unmodifiableList(list);
    }

    public static SCRATCHJsonNode fromObject(CompleteCheckoutMobileRequest object) {
        return fromObject(object, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
    }

    /**
     * Validates json before testing object, so the check happens even when null is returned for a
     * null object. Otherwise the three keys are written and the caller's json is returned.
     */
    public static SCRATCHJsonNode fromObject(CompleteCheckoutMobileRequest object, SCRATCHMutableJsonNode json) {
        Validate.notNull(json);

        if (object == null) {
            return null;
        }

        json.setString("cultureName", object.cultureName());
        json.setString("cartName", object.cartName());
        json.setString("customerId", object.customerId());
        return json;
    }

    /**
     * Returns null for a null list, and an empty array for an empty list.
     */
    public static SCRATCHJsonArray fromList(List<CompleteCheckoutMobileRequest> list) {
        if (list == null) {
            return null;
        }

        SCRATCHMutableJsonArray array = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
        for (CompleteCheckoutMobileRequest object : list) {
            array.addNode(fromObject(object));
        }
        return array;
    }

    /**
     * Array-root version of the outer mapper, built on toList and fromList.
     */
    public static class ListMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<List<CompleteCheckoutMobileRequest>> {

        @Override
        public List<CompleteCheckoutMobileRequest> mapObject(SCRATCHJsonRootNode node) {
            return CompleteCheckoutMobileRequestMapper.toList(node.getArray());
        }

        @Override
        public String objectToString(List<CompleteCheckoutMobileRequest> object) {
            return CompleteCheckoutMobileRequestMapper.fromList(object).toString();
        }
    }
}
