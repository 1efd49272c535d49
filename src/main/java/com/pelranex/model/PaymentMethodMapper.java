/*
 * Converts PaymentMethod values to and from JSON. Reading builds a PaymentMethodImpl from the
 * booleans "isDefault" and "isEnabled", the strings "id", "paymentProviderName" and "type", and a
 * nested "displayName" node handed to LocalizableStringMapper. It then calls applyDefaults.
 * Writing emits the same six keys, with the display name again going through
 * LocalizableStringMapper. The instance methods and ListMapper expose the static conversions for a
 * single method or a top-level array.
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
public class PaymentMethodMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<PaymentMethod> {

    @Override
    public PaymentMethod mapObject(SCRATCHJsonRootNode node) {
        // A null from getObject yields a null payment method.
        return toObject(node.getObject());
    }

    @Override
    public String objectToString(PaymentMethod object) {
        // The object must be non-null: fromObject returns null for null, and toString would then
        // throw.
        return fromObject(object).toString();
    }

    public static PaymentMethod toObject(SCRATCHJsonNode jsonNode) {
        if (jsonNode == null) {
            return null;
        }

        PaymentMethodImpl impl = new PaymentMethodImpl();
        // The two flags use getBoolean rather than a nullable getter, unlike the string fields.
        impl.setIsDefault(jsonNode.getBoolean("isDefault"));
        // displayName is a nested node converted by LocalizableStringMapper, not a plain string.
        impl.setDisplayName(LocalizableStringMapper.toObject(jsonNode.getJsonNode("displayName")));
        impl.setIsEnabled(jsonNode.getBoolean("isEnabled"));
        impl.setId(jsonNode.getNullableString("id"));
        // paymentProviderName is stored only as a string; nothing here looks up a PaymentProvider.
        impl.setPaymentProviderName(jsonNode.getNullableString("paymentProviderName"));
        impl.setType(jsonNode.getNullableString("type"));
        // Called after all six fields are set.
        impl.applyDefaults();
        return impl;
    }

    public static List<PaymentMethod> toList(SCRATCHJsonArray node) {
        if (node == null) {
            return null;
        }

        // Preserves the array's order and returns a read-only view.
        List<PaymentMethod> list = new ArrayList<>();
        for (int i = 0; i < node.size(); i++) {
            list.add(toObject(node.getNode(i)));
        }
        return Collections.unmodifiableList(list);
    }

    public static SCRATCHJsonNode fromObject(PaymentMethod object) {
        // Uses a fresh mutable node from the configured factory.
        return fromObject(object, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
    }

    public static SCRATCHJsonNode fromObject(PaymentMethod object, SCRATCHMutableJsonNode json) {
        // json is checked even when object is null.
        Validate.notNull(json);

        if (object == null) {
            return null;
        }

        // The keys mirror toObject exactly, so a node written here can be read back by it.
        json.setBoolean("isDefault", object.isDefault());
        // A null display name is passed to LocalizableStringMapper.fromObject, and its handling of
        // null decides what is stored.
        json.setJsonNode("displayName", LocalizableStringMapper.fromObject(object.displayName()));
        json.setBoolean("isEnabled", object.isEnabled());
        json.setString("id", object.id());
        json.setString("paymentProviderName", object.paymentProviderName());
        json.setString("type", object.type());
        return json;
    }

    public static SCRATCHJsonArray fromList(List<PaymentMethod> list) {
        if (list == null) {
            return null;
        }

        // Elements are written in order, and a null element gives a null node.
        SCRATCHMutableJsonArray array = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
        for (PaymentMethod object : list) {
            array.addNode(fromObject(object));
        }
        return array;
    }

    /**
     * Handles a root JSON array of payment methods.
     */
    public static class ListMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<List<PaymentMethod>> {

        @Override
        public List<PaymentMethod> mapObject(SCRATCHJsonRootNode node) {
            return PaymentMethodMapper.toList(node.getArray());
        }

        @Override
        public String objectToString(List<PaymentMethod> object) {
            // Throws if the list is null, because fromList then returns null.
            return PaymentMethodMapper.fromList(object).toString();
        }
    }
}
