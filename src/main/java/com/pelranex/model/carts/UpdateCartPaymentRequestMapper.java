/*
 * Converts cart payment update requests to and from JSON nodes. toObject reads each key into an
 * UpdateCartPaymentRequestImpl, hands billingAddress to AddressMapper and finishes with
 * applyDefaults. fromObject writes the same keys, so the two must be edited together. mapObject,
 * objectToString and the nested ListMapper are thin wrappers that pick an object or array root and
 * call these statics or their list forms. A null node, array, list or object converts to null.
 */
package com.pelranex.model.carts;

import com.dralanor.scratch.SCRATCHConfiguration;
import com.dralanor.scratch.core.Validate;
import com.dralanor.scratch.core.http.SCRATCHHttpJsonBidirectionalMapperImpl;
import com.dralanor.scratch.core.json.SCRATCHJsonArray;
import com.dralanor.scratch.core.json.SCRATCHJsonNode;
import com.dralanor.scratch.core.json.SCRATCHJsonRootNode;
import com.dralanor.scratch.core.json.SCRATCHMutableJsonArray;
import com.dralanor.scratch.core.json.SCRATCHMutableJsonNode;
import com.pelranex.model.AddressMapper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("unused")
public class UpdateCartPaymentRequestMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<UpdateCartPaymentRequest> {

    @Override
    public UpdateCartPaymentRequest mapObject(SCRATCHJsonRootNode node) {
        return toObject(node.getObject());
    }

    @Override
    public String objectToString(UpdateCartPaymentRequest object) {
        return fromObject(object).toString();
    }

    public static UpdateCartPaymentRequest toObject(SCRATCHJsonNode jsonNode) {
        if (jsonNode == null) {
            return null;
        }

        UpdateCartPaymentRequestImpl impl = new UpdateCartPaymentRequestImpl();
        impl.setCultureName(jsonNode.getNullableString("cultureName"));
        impl.setBillingProviderId(jsonNode.getNullableString("billingProviderId"));
        // billingAddress is declared nullable on the interface; its child node goes to
        // AddressMapper.toObject exactly as getJsonNode returns it.
        impl.setBillingAddress(AddressMapper.toObject(jsonNode.getJsonNode("billingAddress")));
        impl.setPaymentProviderName(jsonNode.getNullableString("paymentProviderName"));
        impl.setPaymentMethodId(jsonNode.getNullableString("paymentMethodId"));
        // cartTotal is a primitive double, read with getDouble instead of the nullable string
        // getter.
        impl.setCartTotal(jsonNode.getDouble("cartTotal"));
        impl.applyDefaults();
        return impl;
    }

    public static List<UpdateCartPaymentRequest> toList(SCRATCHJsonArray node) {
        if (node == null) {
            return null;
        }

        List<UpdateCartPaymentRequest> list = new ArrayList<>();
        for (int i = 0; i < node.size(); i++) {
            list.add(toObject(node.getNode(i)));
        }
        // Elements keep array order in an unmodifiable list; an empty array gives an empty list.
        return Collections.unmodifiableList(list);
    }

    public static SCRATCHJsonNode fromObject(UpdateCartPaymentRequest object) {
        return fromObject(object, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
    }

    /**
     * Fills the caller's node and returns that same node; json is checked before object, and a
     * null object returns null with json unchanged.
     */
    public static SCRATCHJsonNode fromObject(UpdateCartPaymentRequest object, SCRATCHMutableJsonNode json) {
        Validate.notNull(json);

        if (object == null) {
            return null;
        }

        json.setString("cultureName", object.cultureName());
        json.setString("billingProviderId", object.billingProviderId());
        // The address, possibly null, is converted by AddressMapper.fromObject and stored under
        // billingAddress.
        json.setJsonNode("billingAddress", AddressMapper.fromObject(object.billingAddress()));
        json.setString("paymentProviderName", object.paymentProviderName());
        json.setString("paymentMethodId", object.paymentMethodId());
        json.setDouble("cartTotal", object.cartTotal());
        return json;
    }

    /**
     * Each element goes through fromObject in order; a null element passes the null result to
     * addNode.
     */
    public static SCRATCHJsonArray fromList(List<UpdateCartPaymentRequest> list) {
        if (list == null) {
            return null;
        }

        SCRATCHMutableJsonArray array = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
        for (UpdateCartPaymentRequest object : list) {
            array.addNode(fromObject(object));
        }
        return array;
    }

    /**
     * Serves payloads whose root is an array of these requests.
     */
    public static class ListMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<List<UpdateCartPaymentRequest>> {

        @Override
        public List<UpdateCartPaymentRequest> mapObject(SCRATCHJsonRootNode node) {
            return UpdateCartPaymentRequestMapper.toList(node.getArray());
        }

        @Override
        public String objectToString(List<UpdateCartPaymentRequest> object) {
            return UpdateCartPaymentRequestMapper.fromList(object).toString();
        }
    }
}
