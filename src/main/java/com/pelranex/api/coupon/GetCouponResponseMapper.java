/*
 * Converts between coupon JSON and GetCouponResponse objects. mapObject and objectToString are the
 * HTTP mapper entry points, and both delegate to the static toObject and fromObject. toList,
 * fromList and the nested ListMapper handle JSON arrays by applying those same per-object methods
 * to each element, in order. Reading fills a GetCouponResponseImpl one key at a time, and writing
 * sets each property on a fresh mutable node.
 */
package com.pelranex.api.coupon;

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
 * Reads and writes a GetCouponResponse as a JSON object whose keys are its property names; a missing flag reads as false.
 */
public class GetCouponResponseMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<GetCouponResponse> {
    @Override
    public GetCouponResponse mapObject(SCRATCHJsonRootNode rootNode) {
        return toObject(rootNode.getObject());
    }

    @Override
    public String objectToString(GetCouponResponse object) {
        return fromObject(object).toString();
    }

    /**
     * A null node yields null. Each string key that is absent or null becomes a null property.
     */
    public static GetCouponResponse toObject(SCRATCHJsonNode node) {
        if (node == null) {
            return null;
        }

        GetCouponResponseImpl impl = new GetCouponResponseImpl();
        impl.setId(node.getNullableString("id"));
        impl.setMode(node.getNullableString("mode"));
        impl.setPromotionId(node.getNullableString("promotionId"));
        impl.setCouponCode(node.getNullableString("couponCode"));
        impl.setDisplayText(node.getNullableString("displayText"));
        // Each of the three flags uses the same rule: an absent or null value reads as false. So
        // {"isActive": null} reads as false, and writing that object back emits "isActive": false
        // rather than leaving the key out.
        Boolean isActive = node.getNullableBoolean("isActive");
        impl.setIsActive(isActive != null && isActive);
        Boolean hasBeenConsumed = node.getNullableBoolean("hasBeenConsumed");
        impl.setHasBeenConsumed(hasBeenConsumed != null && hasBeenConsumed);
        Boolean isDeleted = node.getNullableBoolean("isDeleted");
        impl.setIsDeleted(isDeleted != null && isDeleted);
        impl.setCouponState(node.getNullableString("couponState"));
        return impl;
    }

    /**
     * A null array yields null, not an empty list. Element order is kept, each element goes
     * through toObject, and the returned list cannot be modified.
     */
    public static List<GetCouponResponse> toList(SCRATCHJsonArray array) {
        if (array == null) {
            return null;
        }

        List<GetCouponResponse> list = new ArrayList<>();
        for (int i = 0; i < array.size(); i++) {
            list.add(toObject(array.getNode(i)));
        }
        return Collections.unmodifiableList(list);
    }

    public static SCRATCHJsonNode fromObject(GetCouponResponse object) {
        return fromObject(object, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
    }

    /**
     * The node is checked before the object, so a null node fails even when the object is null. A
     * null object returns null and leaves the given node untouched.
     */
    public static SCRATCHJsonNode fromObject(GetCouponResponse object, SCRATCHMutableJsonNode node) {
        Validate.notNull(node);
        if (object == null) {
            return null;
        }

        node.setString("id", object.id());
        node.setString("mode", object.mode());
        node.setString("promotionId", object.promotionId());
        node.setString("couponCode", object.couponCode());
        node.setString("displayText", object.displayText());
        node.setBoolean("isActive", object.isActive());
        node.setBoolean("hasBeenConsumed", object.hasBeenConsumed());
        node.setBoolean("isDeleted", object.isDeleted());
        node.setString("couponState", object.couponState());
        return node;
    }

    /**
     * Each element is written to its own new node, in list order. A null list yields null.
     */
    public static SCRATCHJsonArray fromList(List<GetCouponResponse> objects) {
        if (objects == null) {
            return null;
        }

        SCRATCHMutableJsonArray array = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
        for (GetCouponResponse object : objects) {
            array.addNode(fromObject(object));
        }
        return array;
    }

    /**
     * Used when the whole response is a JSON array of coupons. It reads through toList and writes
     * through fromList.
     */
    public static class ListMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<List<GetCouponResponse>> {
        @Override
        public List<GetCouponResponse> mapObject(SCRATCHJsonRootNode rootNode) {
            return GetCouponResponseMapper.toList(rootNode.getArray());
        }

        @Override
        public String objectToString(List<GetCouponResponse> list) {
            return GetCouponResponseMapper.fromList(list).toString();
        }
    }
}
