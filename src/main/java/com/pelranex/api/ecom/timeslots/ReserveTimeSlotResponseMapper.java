/*
 * Maps ReserveTimeSlotResponse to and from JSON, with the customer, cart, begin, end and
 * expiration values each stored as a string under its property name. mapObject and objectToString
 * adapt the static converters to the HTTP mapper contract for one object, and ListMapper does the
 * same for a root array. toList and fromList only repeat toObject and fromObject per element, so a
 * key change in those two carries over to lists.
 */
package com.pelranex.api.ecom.timeslots;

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
 * Reads and writes a ReserveTimeSlotResponse as a JSON object whose keys are its property names.
 */
public class ReserveTimeSlotResponseMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<ReserveTimeSlotResponse> {
    @Override
    public ReserveTimeSlotResponse mapObject(SCRATCHJsonRootNode rootNode) {
        return toObject(rootNode.getObject());
    }

    @Override
    public String objectToString(ReserveTimeSlotResponse object) {
        return fromObject(object).toString();
    }

    public static ReserveTimeSlotResponse toObject(SCRATCHJsonNode node) {
        if (node == null) {
            return null;
        }

        ReserveTimeSlotResponseImpl impl = new ReserveTimeSlotResponseImpl();
        // Fields are read independently; none is required, and the dates stay unparsed strings.
        impl.setCustomerId(node.getNullableString("customerId"));
        impl.setCartId(node.getNullableString("cartId"));
        impl.setBeginDate(node.getNullableString("beginDate"));
        impl.setEndDate(node.getNullableString("endDate"));
        impl.setExpirationDate(node.getNullableString("expirationDate"));
        return impl;
    }

    /**
     * A null array gives null, not an empty list. An empty array gives an empty list.
     */
    public static List<ReserveTimeSlotResponse> toList(SCRATCHJsonArray array) {
        if (array == null) {
            return null;
        }

        List<ReserveTimeSlotResponse> list = new ArrayList<>();
        for (int i = 0; i < array.size(); i++) {
            list.add(toObject(array.getNode(i)));
        }
        // The caller gets a read-only view and cannot add to or remove from the list.
        return Collections.unmodifiableList(list);
    }

    public static SCRATCHJsonNode fromObject(ReserveTimeSlotResponse object) {
        // Each call writes into a new node from the configured JSON factory.
        return fromObject(object, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
    }

    public static SCRATCHJsonNode fromObject(ReserveTimeSlotResponse object, SCRATCHMutableJsonNode node) {
        // A null node fails here even when object is null, because this check comes first.
        Validate.notNull(node);
        if (object == null) {
            return null;
        }

        // The keys written here must stay the same as those toObject reads for a round trip to
        // hold.
        node.setString("customerId", object.customerId());
        node.setString("cartId", object.cartId());
        node.setString("beginDate", object.beginDate());
        node.setString("endDate", object.endDate());
        node.setString("expirationDate", object.expirationDate());
        return node;
    }

    public static SCRATCHJsonArray fromList(List<ReserveTimeSlotResponse> objects) {
        if (objects == null) {
            return null;
        }

        SCRATCHMutableJsonArray array = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
        for (ReserveTimeSlotResponse object : objects) {
            // Order is kept: element i of the list becomes node i of the array.
            array.addNode(fromObject(object));
        }
        return array;
    }

    public static class ListMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<List<ReserveTimeSlotResponse>> {
        @Override
        public List<ReserveTimeSlotResponse> mapObject(SCRATCHJsonRootNode rootNode) {
            // toList returns null when the root holds no array.
            return ReserveTimeSlotResponseMapper.toList(rootNode.getArray());
        }

        @Override
        public String objectToString(List<ReserveTimeSlotResponse> list) {
            // A null list makes fromList return null, which is then serialized directly, so the
            // list must be non-null.
            return ReserveTimeSlotResponseMapper.fromList(list).toString();
        }
    }
}
