/*
 * Converts between JSON and GetAcceptedPaymentMethodsByIdRequest objects, whose only property is
 * the string list "ids". mapObject and objectToString delegate to the static toObject and
 * fromObject. Those rely on the private toStringList and fromStringList helpers to move the ids
 * between a JSON array and an unmodifiable Java list. toList, fromList and ListMapper repeat the
 * per-object conversion over a JSON array of requests.
 */
package com.pelranex.api.ecom.payment;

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
 * Reads and writes a GetAcceptedPaymentMethodsByIdRequest as a JSON object with the array "ids".
 */
public class GetAcceptedPaymentMethodsByIdRequestMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<GetAcceptedPaymentMethodsByIdRequest> {
    @Override
    public GetAcceptedPaymentMethodsByIdRequest mapObject(SCRATCHJsonRootNode rootNode) {
        return toObject(rootNode.getObject());
    }

    @Override
    public String objectToString(GetAcceptedPaymentMethodsByIdRequest object) {
        return fromObject(object).toString();
    }

    /**
     * A null node yields null. When "ids" is absent, toStringList receives null and the request's
     * ids stay null rather than becoming an empty list.
     */
    public static GetAcceptedPaymentMethodsByIdRequest toObject(SCRATCHJsonNode node) {
        if (node == null) {
            return null;
        }

        GetAcceptedPaymentMethodsByIdRequestImpl impl = new GetAcceptedPaymentMethodsByIdRequestImpl();
        impl.setIds(toStringList(node.getJsonArray("ids")));
        return impl;
    }

    /**
     * A null array yields null. Order is kept, and the result cannot be modified.
     */
    public static List<GetAcceptedPaymentMethodsByIdRequest> toList(SCRATCHJsonArray array) {
        if (array == null) {
            return null;
        }

        List<GetAcceptedPaymentMethodsByIdRequest> list = new ArrayList<>();
        for (int i = 0; i < array.size(); i++) {
            list.add(toObject(array.getNode(i)));
        }
        return Collections.unmodifiableList(list);
    }

    public static SCRATCHJsonNode fromObject(GetAcceptedPaymentMethodsByIdRequest object) {
        return fromObject(object, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
    }

    /**
     * The node must not be null; this is checked first. For a null object, null is returned. Ids
     * of [a, b] are written as "ids": ["a","b"], and null ids pass null to setJsonArray.
     */
    public static SCRATCHJsonNode fromObject(GetAcceptedPaymentMethodsByIdRequest object, SCRATCHMutableJsonNode node) {
        Validate.notNull(node);
        if (object == null) {
            return null;
        }

        node.setJsonArray("ids", fromStringList(object.ids()));
        return node;
    }

    /**
     * Each request is written to its own new node, in list order. A null list yields null.
     */
    public static SCRATCHJsonArray fromList(List<GetAcceptedPaymentMethodsByIdRequest> objects) {
        if (objects == null) {
            return null;
        }

        SCRATCHMutableJsonArray array = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
        for (GetAcceptedPaymentMethodsByIdRequest object : objects) {
            array.addNode(fromObject(object));
        }
        return array;
    }

    /**
     * Keeps the difference between absent and empty: a null array gives null, while [] gives an
     * empty unmodifiable list.
     */
    private static List<String> toStringList(SCRATCHJsonArray array) {
        if (array == null) {
            return null;
        }
        List<String> list = new ArrayList<>();
        for (int i = 0; i < array.size(); i++) {
            list.add(array.getString(i));
        }
        return Collections.unmodifiableList(list);
    }
    
    /**
     * The inverse of toStringList: null stays null, and each value is appended as a string in
     * order.
     */
    private static SCRATCHJsonArray fromStringList(List<String> values) {
        if (values == null) {
            return null;
        }
        SCRATCHMutableJsonArray array = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
        for (String value : values) {
            array.addString(value);
        }
        return array;
    }

    /**
     * Maps a top-level JSON array of requests through toList and fromList.
     */
    public static class ListMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<List<GetAcceptedPaymentMethodsByIdRequest>> {
        @Override
        public List<GetAcceptedPaymentMethodsByIdRequest> mapObject(SCRATCHJsonRootNode rootNode) {
            return GetAcceptedPaymentMethodsByIdRequestMapper.toList(rootNode.getArray());
        }

        @Override
        public String objectToString(List<GetAcceptedPaymentMethodsByIdRequest> list) {
            return GetAcceptedPaymentMethodsByIdRequestMapper.fromList(list).toString();
        }
    }
}
