/*
 * Converts between the JSON body of an add-payment-token request and AddPaymentTokenRequest
 * objects. mapObject and objectToString delegate to the static toObject and fromObject. toList,
 * fromList and ListMapper apply those per-object methods across a JSON array, in order. Reading
 * fills an AddPaymentTokenRequestImpl key by key, and writing sets each property on a new mutable
 * node.
 */
package com.pelranex.api.ecom.payment.online;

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
 * Reads and writes an AddPaymentTokenRequest as a JSON object whose keys are its property names.
 */
public class AddPaymentTokenRequestMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<AddPaymentTokenRequest> {
    @Override
    public AddPaymentTokenRequest mapObject(SCRATCHJsonRootNode rootNode) {
        return toObject(rootNode.getObject());
    }

    @Override
    public String objectToString(AddPaymentTokenRequest object) {
        return fromObject(object).toString();
    }

    /**
     * A null node yields null. String keys that are absent or null stay null.
     */
    public static AddPaymentTokenRequest toObject(SCRATCHJsonNode node) {
        if (node == null) {
            return null;
        }

        AddPaymentTokenRequestImpl impl = new AddPaymentTokenRequestImpl();
        impl.setCartName(node.getNullableString("cartName"));
        impl.setCultureName(node.getNullableString("cultureName"));
        impl.setCustomerId(node.getNullableString("customerId"));
        // An absent or null flag reads as false, so a body without "isSingleUseToken" is treated
        // as a reusable token. When written back, the flag appears explicitly as false.
        Boolean isSingleUseToken = node.getNullableBoolean("isSingleUseToken");
        impl.setIsSingleUseToken(isSingleUseToken != null && isSingleUseToken);
        impl.setToken(node.getNullableString("token"));
        return impl;
    }

    /**
     * A null array yields null. Elements keep their order in an unmodifiable list.
     */
    public static List<AddPaymentTokenRequest> toList(SCRATCHJsonArray array) {
        if (array == null) {
            return null;
        }

        List<AddPaymentTokenRequest> list = new ArrayList<>();
        for (int i = 0; i < array.size(); i++) {
            list.add(toObject(array.getNode(i)));
        }
        return Collections.unmodifiableList(list);
    }

    public static SCRATCHJsonNode fromObject(AddPaymentTokenRequest object) {
        return fromObject(object, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
    }

    /**
     * The node must not be null even when the object is, because the check comes first. A null
     * object returns null. Otherwise the node is filled and returned, with the flag always written
     * as true or false.
     */
    public static SCRATCHJsonNode fromObject(AddPaymentTokenRequest object, SCRATCHMutableJsonNode node) {
        Validate.notNull(node);
        if (object == null) {
            return null;
        }

        node.setString("cartName", object.cartName());
        node.setString("cultureName", object.cultureName());
        node.setString("customerId", object.customerId());
        node.setBoolean("isSingleUseToken", object.isSingleUseToken());
        node.setString("token", object.token());
        return node;
    }

    /**
     * Each request is written to its own new node, in list order. A null list yields null.
     */
    public static SCRATCHJsonArray fromList(List<AddPaymentTokenRequest> objects) {
        if (objects == null) {
            return null;
        }

        SCRATCHMutableJsonArray array = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
        for (AddPaymentTokenRequest object : objects) {
            array.addNode(fromObject(object));
        }
        return array;
    }

    /**
     * Used when the JSON root is an array of add-payment-token requests.
     */
    public static class ListMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<List<AddPaymentTokenRequest>> {
        @Override
        public List<AddPaymentTokenRequest> mapObject(SCRATCHJsonRootNode rootNode) {
            return AddPaymentTokenRequestMapper.toList(rootNode.getArray());
        }

        @Override
        public String objectToString(List<AddPaymentTokenRequest> list) {
            return AddPaymentTokenRequestMapper.fromList(list).toString();
        }
    }
}
