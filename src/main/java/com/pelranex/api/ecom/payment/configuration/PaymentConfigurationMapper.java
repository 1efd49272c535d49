/*
 * Converts between the JSON form of a store's payment configuration and PaymentConfiguration
 * objects. mapObject and objectToString delegate to the static toObject and fromObject. toList,
 * fromList and ListMapper apply those per-object methods across a JSON array, in order. The three
 * properties are plain strings, copied key by key in both directions.
 */
package com.pelranex.api.ecom.payment.configuration;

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
 * Reads and writes a PaymentConfiguration as a JSON object whose keys are its property names.
 */
public class PaymentConfigurationMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<PaymentConfiguration> {
    @Override
    public PaymentConfiguration mapObject(SCRATCHJsonRootNode rootNode) {
        return toObject(rootNode.getObject());
    }

    @Override
    public String objectToString(PaymentConfiguration object) {
        return fromObject(object).toString();
    }

    /**
     * A null node yields null. Any of the three keys that is absent or null leaves its property
     * null.
     */
    public static PaymentConfiguration toObject(SCRATCHJsonNode node) {
        if (node == null) {
            return null;
        }

        PaymentConfigurationImpl impl = new PaymentConfigurationImpl();
        impl.setApiKey(node.getNullableString("apiKey"));
        impl.setMerchantAccountNumber(node.getNullableString("merchantAccountNumber"));
        impl.setMerchantId(node.getNullableString("merchantId"));
        return impl;
    }

    /**
     * A null array yields null rather than an empty list. Order is kept, and the list cannot be
     * modified.
     */
    public static List<PaymentConfiguration> toList(SCRATCHJsonArray array) {
        if (array == null) {
            return null;
        }

        List<PaymentConfiguration> list = new ArrayList<>();
        for (int i = 0; i < array.size(); i++) {
            list.add(toObject(array.getNode(i)));
        }
        return Collections.unmodifiableList(list);
    }

    public static SCRATCHJsonNode fromObject(PaymentConfiguration object) {
        return fromObject(object, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
    }

    /**
     * The node is checked for null before the object is. A null object returns null and leaves the
     * node as it was. Otherwise the three strings are set on the node and it is returned.
     */
    public static SCRATCHJsonNode fromObject(PaymentConfiguration object, SCRATCHMutableJsonNode node) {
        Validate.notNull(node);
        if (object == null) {
            return null;
        }

        node.setString("apiKey", object.apiKey());
        node.setString("merchantAccountNumber", object.merchantAccountNumber());
        node.setString("merchantId", object.merchantId());
        return node;
    }

    /**
     * Writes one new node per configuration, in list order. A null list yields null.
     */
    public static SCRATCHJsonArray fromList(List<PaymentConfiguration> objects) {
        if (objects == null) {
            return null;
        }

        SCRATCHMutableJsonArray array = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
        for (PaymentConfiguration object : objects) {
            array.addNode(fromObject(object));
        }
        return array;
    }

    /**
     * Used when the JSON root is an array of configurations.
     */
    public static class ListMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<List<PaymentConfiguration>> {
        @Override
        public List<PaymentConfiguration> mapObject(SCRATCHJsonRootNode rootNode) {
            return PaymentConfigurationMapper.toList(rootNode.getArray());
        }

        @Override
        public String objectToString(List<PaymentConfiguration> list) {
            return PaymentConfigurationMapper.fromList(list).toString();
        }
    }
}
