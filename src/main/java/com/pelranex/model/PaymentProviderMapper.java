/*
 * Converts PaymentProvider values to and from JSON objects with the string keys "id" and "name".
 * Reading creates a PaymentProviderImpl, sets both strings and calls applyDefaults. Writing copies
 * them onto a mutable node. The instance methods and ListMapper wrap the static conversions as
 * framework mappers, ListMapper for a top-level array of providers.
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
public class PaymentProviderMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<PaymentProvider> {

    @Override
    public PaymentProvider mapObject(SCRATCHJsonRootNode node) {
        // A null object from the root yields null.
        return toObject(node.getObject());
    }

    @Override
    public String objectToString(PaymentProvider object) {
        // Needs a non-null provider; otherwise fromObject returns null and toString throws.
        return fromObject(object).toString();
    }

    public static PaymentProvider toObject(SCRATCHJsonNode jsonNode) {
        if (jsonNode == null) {
            return null;
        }

        PaymentProviderImpl impl = new PaymentProviderImpl();
        // Example: {"id":"p1","name":"Card"} sets id p1 and name Card before applyDefaults.
        impl.setId(jsonNode.getNullableString("id"));
        impl.setName(jsonNode.getNullableString("name"));
        // Runs last, once both fields are set.
        impl.applyDefaults();
        return impl;
    }

    public static List<PaymentProvider> toList(SCRATCHJsonArray node) {
        if (node == null) {
            return null;
        }

        // Keeps element order, and the returned list is unmodifiable.
        List<PaymentProvider> list = new ArrayList<>();
        for (int i = 0; i < node.size(); i++) {
            list.add(toObject(node.getNode(i)));
        }
        return Collections.unmodifiableList(list);
    }

    public static SCRATCHJsonNode fromObject(PaymentProvider object) {
        // Writes into a new mutable node on each call.
        return fromObject(object, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
    }

    public static SCRATCHJsonNode fromObject(PaymentProvider object, SCRATCHMutableJsonNode json) {
        // Checked before the null-object test.
        Validate.notNull(json);

        if (object == null) {
            return null;
        }

        // The keys match toObject, so written providers read back through it.
        json.setString("id", object.id());
        json.setString("name", object.name());
        return json;
    }

    public static SCRATCHJsonArray fromList(List<PaymentProvider> list) {
        if (list == null) {
            return null;
        }

        SCRATCHMutableJsonArray array = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
        // A null provider in the list yields a null node for addNode.
        for (PaymentProvider object : list) {
            array.addNode(fromObject(object));
        }
        return array;
    }

    /**
     * For a body that is a JSON array of providers.
     */
    public static class ListMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<List<PaymentProvider>> {

        @Override
        public List<PaymentProvider> mapObject(SCRATCHJsonRootNode node) {
            return PaymentProviderMapper.toList(node.getArray());
        }

        @Override
        public String objectToString(List<PaymentProvider> object) {
            // A null list makes this throw, because fromList returns null.
            return PaymentProviderMapper.fromList(object).toString();
        }
    }
}
