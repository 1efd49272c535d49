/*
 * Converts between the JSON body of a fulfillment-methods request and GetFulfillmentMethodsRequest
 * objects. mapObject and objectToString delegate to the static toObject and fromObject. toList,
 * fromList and ListMapper apply those per-object methods to each element of a JSON array, in
 * order. All three properties are strings, so reading fills a GetFulfillmentMethodsRequestImpl
 * with possibly null values, and writing copies them onto a new mutable node.
 */
package com.pelranex.api.ecom.fulfillment;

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

/**
 * Reads and writes a GetFulfillmentMethodsRequest as a JSON object whose keys are its property names.
 */
public class GetFulfillmentMethodsRequestMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<GetFulfillmentMethodsRequest> {
    @Override
    public GetFulfillmentMethodsRequest mapObject(SCRATCHJsonRootNode rootNode) {
        return toObject(rootNode.getObject());
    }

    @Override
    public String objectToString(GetFulfillmentMethodsRequest object) {
        return fromObject(object).toString();
    }

    /**
     * A null node yields null. Keys that are absent or null become null properties rather than
     * empty strings.
     */
    public static GetFulfillmentMethodsRequest toObject(SCRATCHJsonNode node) {
        if (node == null) {
            return null;
        }

        GetFulfillmentMethodsRequestImpl impl = new GetFulfillmentMethodsRequestImpl();
        impl.setCustomerId(node.getNullableString("customerId"));
        impl.setCartName(node.getNullableString("cartName"));
        impl.setScopeId(node.getNullableString("scopeId"));
        return impl;
    }

    /**
     * A null array yields null rather than an empty list. Elements keep their order and become an
     * unmodifiable list.
     */
    public static List<GetFulfillmentMethodsRequest> toList(SCRATCHJsonArray array) {
        if (array == null) {
            return null;
        }

        List<GetFulfillmentMethodsRequest> list = new ArrayList<>();
        for (int i = 0; i < array.size(); i++) {
            list.add(toObject(array.getNode(i)));
        }
        return Collections.unmodifiableList(list);
    }

    public static SCRATCHJsonNode fromObject(GetFulfillmentMethodsRequest object) {
        return fromObject(object, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
    }

    /**
     * The node must not be null; this is checked before the object. A null object returns null
     * without touching the node. Otherwise the three strings are set on the given node, which is
     * then returned.
     */
    public static SCRATCHJsonNode fromObject(GetFulfillmentMethodsRequest object, SCRATCHMutableJsonNode node) {
        Validate.notNull(node);
        if (object == null) {
            return null;
        }

        node.setString("customerId", object.customerId());
        node.setString("cartName", object.cartName());
        node.setString("scopeId", object.scopeId());
        return node;
    }

    /**
     * Each request gets its own new node, appended in list order. A null list yields null.
     */
    public static SCRATCHJsonArray fromList(List<GetFulfillmentMethodsRequest> objects) {
        if (objects == null) {
            return null;
        }

        SCRATCHMutableJsonArray array = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
        for (GetFulfillmentMethodsRequest object : objects) {
            array.addNode(fromObject(object));
        }
        return array;
    }

    /**
     * Used when the JSON root is an array of requests rather than a single object.
     */
    public static class ListMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<List<GetFulfillmentMethodsRequest>> {
        @Override
        public List<GetFulfillmentMethodsRequest> mapObject(SCRATCHJsonRootNode rootNode) {
            return GetFulfillmentMethodsRequestMapper.toList(rootNode.getArray());
        }

        @Override
        public String objectToString(List<GetFulfillmentMethodsRequest> list) {
            return GetFulfillmentMethodsRequestMapper.fromList(list).toString();
        }
    }
}
