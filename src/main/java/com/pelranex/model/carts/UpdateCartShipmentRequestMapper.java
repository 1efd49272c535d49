/*
 * Converts cart shipment update requests to and from JSON nodes. toObject copies eight string keys
 * into an UpdateCartShipmentRequestImpl, delegates shippingAddress to AddressMapper and ends with
 * applyDefaults; fromObject writes the same nine keys back. The scheduled begin and end dates stay
 * strings on both sides, so no date parsing or formatting happens here. Root objects go through
 * mapObject and objectToString, and root arrays through ListMapper. Each list method applies the
 * single-item method per element, and null input converts to null.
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
public class UpdateCartShipmentRequestMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<UpdateCartShipmentRequest> {

    @Override
    public UpdateCartShipmentRequest mapObject(SCRATCHJsonRootNode node) {
        return toObject(node.getObject());
    }

    @Override
    public String objectToString(UpdateCartShipmentRequest object) {
        return fromObject(object).toString();
    }

    public static UpdateCartShipmentRequest toObject(SCRATCHJsonNode jsonNode) {
        if (jsonNode == null) {
            return null;
        }

        UpdateCartShipmentRequestImpl impl = new UpdateCartShipmentRequestImpl();
        impl.setCultureName(jsonNode.getNullableString("cultureName"));
        impl.setShippingProviderId(jsonNode.getNullableString("shippingProviderId"));
        impl.setFulfillmentMethodName(jsonNode.getNullableString("fulfillmentMethodName"));
        impl.setFulfillmentLocationId(jsonNode.getNullableString("fulfillmentLocationId"));
        impl.setFulfillmentLocationType(jsonNode.getNullableString("fulfillmentLocationType"));
        impl.setFulfillmentScheduleMode(jsonNode.getNullableString("fulfillmentScheduleMode"));
        // Begin and end dates are taken as raw strings, so their format is whatever the JSON
        // carries.
        impl.setFulfillmentScheduledTimeBeginDate(jsonNode.getNullableString("fulfillmentScheduledTimeBeginDate"));
        impl.setFulfillmentScheduledTimeEndDate(jsonNode.getNullableString("fulfillmentScheduledTimeEndDate"));
        // The shippingAddress child goes to AddressMapper.toObject exactly as getJsonNode returns
        // it.
        impl.setShippingAddress(AddressMapper.toObject(jsonNode.getJsonNode("shippingAddress")));
        // Called after every field is set; the impl itself is returned, not the result of
        // applyDefaults.
        impl.applyDefaults();
        return impl;
    }

    public static List<UpdateCartShipmentRequest> toList(SCRATCHJsonArray node) {
        if (node == null) {
            return null;
        }

        List<UpdateCartShipmentRequest> list = new ArrayList<>();
        for (int i = 0; i < node.size(); i++) {
            list.add(toObject(node.getNode(i)));
        }
        // Unmodifiable list in array order; an empty array yields an empty list rather than null.
        return Collections.unmodifiableList(list);
    }

    public static SCRATCHJsonNode fromObject(UpdateCartShipmentRequest object) {
        return fromObject(object, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
    }

    /**
     * Writes onto the supplied node and returns it; json is checked before object, and a null
     * object returns null leaving json untouched.
     */
    public static SCRATCHJsonNode fromObject(UpdateCartShipmentRequest object, SCRATCHMutableJsonNode json) {
        Validate.notNull(json);

        if (object == null) {
            return null;
        }

        json.setString("cultureName", object.cultureName());
        json.setString("shippingProviderId", object.shippingProviderId());
        json.setString("fulfillmentMethodName", object.fulfillmentMethodName());
        json.setString("fulfillmentLocationId", object.fulfillmentLocationId());
        json.setString("fulfillmentLocationType", object.fulfillmentLocationType());
        json.setString("fulfillmentScheduleMode", object.fulfillmentScheduleMode());
        json.setString("fulfillmentScheduledTimeBeginDate", object.fulfillmentScheduledTimeBeginDate());
        json.setString("fulfillmentScheduledTimeEndDate", object.fulfillmentScheduledTimeEndDate());
        // Address serialization is delegated to AddressMapper.fromObject, whose result is stored
        // under shippingAddress.
        json.setJsonNode("shippingAddress", AddressMapper.fromObject(object.shippingAddress()));
        return json;
    }

    /**
     * Converts in list order; for a null element, the null result of fromObject is passed to
     * addNode.
     */
    public static SCRATCHJsonArray fromList(List<UpdateCartShipmentRequest> list) {
        if (list == null) {
            return null;
        }

        SCRATCHMutableJsonArray array = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
        for (UpdateCartShipmentRequest object : list) {
            array.addNode(fromObject(object));
        }
        return array;
    }

    /**
     * Reads and writes a root JSON array of shipment requests through the outer list methods.
     */
    public static class ListMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<List<UpdateCartShipmentRequest>> {

        @Override
        public List<UpdateCartShipmentRequest> mapObject(SCRATCHJsonRootNode node) {
            return UpdateCartShipmentRequestMapper.toList(node.getArray());
        }

        @Override
        public String objectToString(List<UpdateCartShipmentRequest> object) {
            return UpdateCartShipmentRequestMapper.fromList(object).toString();
        }
    }
}
