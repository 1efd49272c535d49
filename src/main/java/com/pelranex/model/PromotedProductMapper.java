/*
 * Converts PromotedProduct objects to and from SCRATCH JSON nodes using the two string keys sku
 * and coupon. Reading fills a PromotedProductImpl and calls applyDefaults after both setters;
 * writing copies the accessors back under the same keys. Each static helper returns null for null
 * input, and ListMapper covers a JSON array root.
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
public class PromotedProductMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<PromotedProduct> {

    @Override
    public PromotedProduct mapObject(SCRATCHJsonRootNode node) {
        return toObject(node.getObject());
    }

    /**
     * Needs a non-null object, because fromObject returns null for null and toString is then
     * called on it.
     */
    @Override
    public String objectToString(PromotedProduct object) {
        return fromObject(object).toString();
    }

    /**
     * Returns null for a null node; otherwise it returns a new impl filled from sku and coupon,
     * with applyDefaults called last.
     */
    public static PromotedProduct toObject(SCRATCHJsonNode jsonNode) {
        if (jsonNode == null) {
            return null;
        }

        PromotedProductImpl impl = new PromotedProductImpl();
        impl.setSku(jsonNode.getNullableString("sku"));
        impl.setCoupon(jsonNode.getNullableString("coupon"));
        impl.applyDefaults();
        return impl;
    }

    /**
     * Maps elements in index order; for an array of two objects the result is an unmodifiable list
     * of two.
     */
    public static List<PromotedProduct> toList(SCRATCHJsonArray node) {
        if (node == null) {
            return null;
        }

        List<PromotedProduct> list = new ArrayList<>();
        for (int i = 0; i < node.size(); i++) {
            list.add(toObject(node.getNode(i)));
        }
        return Collections.unmodifiableList(list);
    }

    public static SCRATCHJsonNode fromObject(PromotedProduct object) {
        return fromObject(object, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
    }

    /**
     * The json node is checked before object, so it must be non-null even for a null object.
     */
    public static SCRATCHJsonNode fromObject(PromotedProduct object, SCRATCHMutableJsonNode json) {
        Validate.notNull(json);

        if (object == null) {
            return null;
        }

        json.setString("sku", object.sku());
        json.setString("coupon", object.coupon());
        return json;
    }

    /**
     * Appends one node per element, in list order, to a new mutable array from the configured
     * factory.
     */
    public static SCRATCHJsonArray fromList(List<PromotedProduct> list) {
        if (list == null) {
            return null;
        }

        SCRATCHMutableJsonArray array = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
        for (PromotedProduct object : list) {
            array.addNode(fromObject(object));
        }
        return array;
    }

    /**
     * Handles a JSON array root by reusing toList and fromList.
     */
    public static class ListMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<List<PromotedProduct>> {

        @Override
        public List<PromotedProduct> mapObject(SCRATCHJsonRootNode node) {
            return PromotedProductMapper.toList(node.getArray());
        }

        @Override
        public String objectToString(List<PromotedProduct> object) {
            return PromotedProductMapper.fromList(object).toString();
        }
    }
}
