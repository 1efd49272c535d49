/*
 * Converts fulfillment methods to and from JSON nodes, key for key. These are plain strings, a
 * displayName child delegated to LocalizableStringMapper, a double cost and a boolean isAvailable.
 * The instance methods serve a root object and ListMapper a root array, each by calling the static
 * conversions. The list forms apply the single-item forms element by element in order. Null input
 * to any static conversion gives null.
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
import com.pelranex.model.LocalizableStringMapper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("unused")
public class FulfillmentMethodMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<FulfillmentMethod> {

    @Override
    public FulfillmentMethod mapObject(SCRATCHJsonRootNode node) {
        return toObject(node.getObject());
    }

    @Override
    public String objectToString(FulfillmentMethod object) {
        return fromObject(object).toString();
    }

    public static FulfillmentMethod toObject(SCRATCHJsonNode jsonNode) {
        if (jsonNode == null) {
            return null;
        }

        FulfillmentMethodImpl impl = new FulfillmentMethodImpl();
        impl.setId(jsonNode.getNullableString("id"));
        impl.setName(jsonNode.getNullableString("name"));
        // The displayName child is converted by LocalizableStringMapper, so its inner layout is
        // defined there, not here.
        impl.setDisplayName(LocalizableStringMapper.toObject(jsonNode.getJsonNode("displayName")));
        impl.setShippingProviderId(jsonNode.getNullableString("shippingProviderId"));
        // cost and isAvailable are primitives, read with getDouble and getBoolean rather than the
        // getNullableString used for the string keys.
        impl.setCost(jsonNode.getDouble("cost"));
        impl.setShipmentId(jsonNode.getNullableString("shipmentId"));
        impl.setIsAvailable(jsonNode.getBoolean("isAvailable"));
        impl.setType(jsonNode.getNullableString("type"));
        // Runs after all setters; its result is ignored and impl is returned.
        impl.applyDefaults();
        return impl;
    }

    public static List<FulfillmentMethod> toList(SCRATCHJsonArray node) {
        if (node == null) {
            return null;
        }

        List<FulfillmentMethod> list = new ArrayList<>();
        for (int i = 0; i < node.size(); i++) {
            list.add(toObject(node.getNode(i)));
        }
        // Unmodifiable, so callers cannot change the parsed list; an empty array gives an empty
        // list.
        return Collections.unmodifiableList(list);
    }

    public static SCRATCHJsonNode fromObject(FulfillmentMethod object) {
        return fromObject(object, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
    }

    /**
     * Writes onto the given node and returns it, so a caller can pass an existing node to receive
     * these keys. json is checked first, and a null object leaves it untouched and returns null.
     */
    public static SCRATCHJsonNode fromObject(FulfillmentMethod object, SCRATCHMutableJsonNode json) {
        Validate.notNull(json);

        if (object == null) {
            return null;
        }

        json.setString("id", object.id());
        json.setString("name", object.name());
        json.setJsonNode("displayName", LocalizableStringMapper.fromObject(object.displayName()));
        json.setString("shippingProviderId", object.shippingProviderId());
        // Typed setters keep cost a JSON number and isAvailable a boolean, matching the getters
        // toObject uses to read them back.
        json.setDouble("cost", object.cost());
        json.setString("shipmentId", object.shipmentId());
        json.setBoolean("isAvailable", object.isAvailable());
        json.setString("type", object.type());
        return json;
    }

    public static SCRATCHJsonArray fromList(List<FulfillmentMethod> list) {
        if (list == null) {
            return null;
        }

        SCRATCHMutableJsonArray array = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
        for (FulfillmentMethod object : list) {
            array.addNode(fromObject(object));
        }
        return array;
    }

    /**
     * Handles a root JSON array of fulfillment methods via the outer toList and fromList.
     */
    public static class ListMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<List<FulfillmentMethod>> {

        @Override
        public List<FulfillmentMethod> mapObject(SCRATCHJsonRootNode node) {
            return FulfillmentMethodMapper.toList(node.getArray());
        }

        @Override
        public String objectToString(List<FulfillmentMethod> object) {
            return FulfillmentMethodMapper.fromList(object).toString();
        }
    }
}
