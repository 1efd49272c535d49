/*
 * Converts the supported-payment-providers response to and from JSON, where its single key,
 * paymentProviders, holds an array handled by PaymentProviderMapper's list methods. mapObject and
 * objectToString wrap the static toObject and fromObject for a root object. ListMapper does the
 * same through toList and fromList for a root array. Each static method returns null for a null
 * node, array, list or object.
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
public class SupportedPaymentProvidersResponseMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<SupportedPaymentProvidersResponse> {

    @Override
    public SupportedPaymentProvidersResponse mapObject(SCRATCHJsonRootNode node) {
        return toObject(node.getObject());
    }

    @Override
    public String objectToString(SupportedPaymentProvidersResponse object) {
        return fromObject(object).toString();
    }

    public static SupportedPaymentProvidersResponse toObject(SCRATCHJsonNode jsonNode) {
        if (jsonNode == null) {
            return null;
        }

        SupportedPaymentProvidersResponseImpl impl = new SupportedPaymentProvidersResponseImpl();
        // The array goes straight to PaymentProviderMapper.toList, and whatever that returns is
        // stored as is before applyDefaults runs.
        impl.setPaymentProviders(PaymentProviderMapper.toList(jsonNode.getJsonArray("paymentProviders")));
        impl.applyDefaults();
        return impl;
    }

    public static List<SupportedPaymentProvidersResponse> toList(SCRATCHJsonArray node) {
        if (node == null) {
            return null;
        }

        List<SupportedPaymentProvidersResponse> list = new ArrayList<>();
        for (int i = 0; i < node.size(); i++) {
            list.add(toObject(node.getNode(i)));
        }
        // Unmodifiable wrapper over a fresh list; entries keep array order, and a null from
        // getNode becomes a null element.
        return Collections.unmodifiableList(list);
    }

    public static SCRATCHJsonNode fromObject(SupportedPaymentProvidersResponse object) {
        return fromObject(object, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
    }

    /**
     * Fills and returns the caller's node; json is checked before the object, and a null object
     * returns null without touching json.
     */
    public static SCRATCHJsonNode fromObject(SupportedPaymentProvidersResponse object, SCRATCHMutableJsonNode json) {
        Validate.notNull(json);

        if (object == null) {
            return null;
        }

        // PaymentProviderMapper.fromList builds the array set under paymentProviders.
        json.setJsonArray("paymentProviders", PaymentProviderMapper.fromList(object.paymentProviders()));
        return json;
    }

    public static SCRATCHJsonArray fromList(List<SupportedPaymentProvidersResponse> list) {
        if (list == null) {
            return null;
        }

        SCRATCHMutableJsonArray array = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
        for (SupportedPaymentProvidersResponse object : list) {
            array.addNode(fromObject(object));
        }
        return array;
    }

    /**
     * Reads and writes payloads whose root is an array of these responses.
     */
    public static class ListMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<List<SupportedPaymentProvidersResponse>> {

        @Override
        public List<SupportedPaymentProvidersResponse> mapObject(SCRATCHJsonRootNode node) {
            return SupportedPaymentProvidersResponseMapper.toList(node.getArray());
        }

        @Override
        public String objectToString(List<SupportedPaymentProvidersResponse> object) {
            return SupportedPaymentProvidersResponseMapper.fromList(object).toString();
        }
    }
}
