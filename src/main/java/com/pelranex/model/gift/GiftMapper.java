/*
 * Converts gifts to and from JSON nodes. toObject reads four strings, an int couponNumber, two
 * booleans and a double minimalAmountRequired into a GiftImpl, then runs applyDefaults. fromObject
 * writes those eight keys with matching typed setters. The instance methods handle a root object
 * and ListMapper a root array, both through these statics. Every static conversion returns null
 * for null input.
 */
package com.pelranex.model.gift;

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
public class GiftMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<Gift> {

    @Override
    public Gift mapObject(SCRATCHJsonRootNode node) {
        return toObject(node.getObject());
    }

    @Override
    public String objectToString(Gift object) {
        return fromObject(object).toString();
    }

    public static Gift toObject(SCRATCHJsonNode jsonNode) {
        if (jsonNode == null) {
            return null;
        }

        GiftImpl impl = new GiftImpl();
        impl.setImageUrl(jsonNode.getNullableString("imageUrl"));
        impl.setDisplayName(jsonNode.getNullableString("displayName"));
        impl.setKey(jsonNode.getNullableString("key"));
        impl.setType(jsonNode.getNullableString("type"));
        // The numeric and flag keys use typed getters (getInt, getBoolean, getDouble) rather than
        // getNullableString, and fromObject must use the matching setters for a round trip.
        impl.setCouponNumber(jsonNode.getInt("couponNumber"));
        impl.setIsWeighted(jsonNode.getBoolean("isWeighted"));
        impl.setIsEligible(jsonNode.getBoolean("isEligible"));
        impl.setMinimalAmountRequired(jsonNode.getDouble("minimalAmountRequired"));
        impl.applyDefaults();
        return impl;
    }

    public static List<Gift> toList(SCRATCHJsonArray node) {
        if (node == null) {
            return null;
        }

        List<Gift> list = new ArrayList<>();
        for (int i = 0; i < node.size(); i++) {
            list.add(toObject(node.getNode(i)));
        }
        // Unmodifiable wrapper in array order; an empty array gives an empty list.
        return Collections.unmodifiableList(list);
    }

    public static SCRATCHJsonNode fromObject(Gift object) {
        return fromObject(object, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
    }

    /**
     * Fills and returns the caller's node; json is checked first, and a null gift returns null
     * without writing anything.
     */
    public static SCRATCHJsonNode fromObject(Gift object, SCRATCHMutableJsonNode json) {
        Validate.notNull(json);

        if (object == null) {
            return null;
        }

        json.setString("imageUrl", object.imageUrl());
        json.setString("displayName", object.displayName());
        json.setString("key", object.key());
        json.setString("type", object.type());
        // couponNumber goes out with setInt, keeping it the same JSON type that getInt reads in
        // toObject.
        json.setInt("couponNumber", object.couponNumber());
        json.setBoolean("isWeighted", object.isWeighted());
        json.setBoolean("isEligible", object.isEligible());
        json.setDouble("minimalAmountRequired", object.minimalAmountRequired());
        return json;
    }

    /**
     * Each gift is converted in order; a null entry passes a null node to addNode.
     */
    public static SCRATCHJsonArray fromList(List<Gift> list) {
        if (list == null) {
            return null;
        }

        SCRATCHMutableJsonArray array = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
        for (Gift object : list) {
            array.addNode(fromObject(object));
        }
        return array;
    }

    /**
     * Serves a root JSON array of gifts via toList and fromList.
     */
    public static class ListMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<List<Gift>> {

        @Override
        public List<Gift> mapObject(SCRATCHJsonRootNode node) {
            return GiftMapper.toList(node.getArray());
        }

        @Override
        public String objectToString(List<Gift> object) {
            return GiftMapper.fromList(object).toString();
        }
    }
}
