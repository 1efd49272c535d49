/*
 * Converts cart keywords between JSON nodes and CartKeyword objects in both directions, one at a
 * time or as lists. Reading builds a CartKeywordImpl from the displayName and category keys, and
 * writing puts the same two keys into a node from the shared JSON factory. ListMapper wraps the
 * list helpers for a root array, and CartMapper reuses fromList when it stores a cart's keywords.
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
public class CartKeywordMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<CartKeyword> {

    @Override
    public CartKeyword mapObject(SCRATCHJsonRootNode node) {
        return toObject(node.getObject());
    }

    @Override
    public String objectToString(CartKeyword object) {
        return fromObject(object).toString();
    }

    /**
     * Returns null for a null node. Otherwise it fills a fresh CartKeywordImpl and calls
     * applyDefaults only after both setters, so it works on the parsed values.
     */
    public static CartKeyword toObject(SCRATCHJsonNode jsonNode) {
        if (jsonNode == null) {
            return null;
        }

        CartKeywordImpl impl = new CartKeywordImpl();
        impl.setDisplayName(jsonNode.getNullableString("displayName"));
        impl.setCategory(jsonNode.getNullableString("category"));
        impl.applyDefaults();
        return impl;
    }

    /**
     * Keeps array order, so element i of the JSON becomes element i of the list. The returned list
     * cannot be modified, and a null array gives null rather than an empty list.
     */
    public static List<CartKeyword> toList(SCRATCHJsonArray node) {
        if (node == null) {
            return null;
        }

        List<CartKeyword> list = new ArrayList<>();
        for (int i = 0; i < node.size(); i++) {
            list.add(toObject(node.getNode(i)));
        }
        return Collections.unmodifiableList(list);
    }

    public static SCRATCHJsonNode fromObject(CartKeyword object) {
        return fromObject(object, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
    }

    /**
     * json is checked before object, so a null json fails even when object is null. A null object
     * returns null and leaves json untouched.
     */
    public static SCRATCHJsonNode fromObject(CartKeyword object, SCRATCHMutableJsonNode json) {
        Validate.notNull(json);

        if (object == null) {
            return null;
        }

        json.setString("displayName", object.displayName());
        json.setString("category", object.category());
        return json;
    }

    public static SCRATCHJsonArray fromList(List<CartKeyword> list) {
        if (list == null) {
            return null;
        }

        SCRATCHMutableJsonArray array = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
        for (CartKeyword object : list) {
            array.addNode(fromObject(object));
        }
        return array;
    }

    public static class ListMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<List<CartKeyword>> {

        @Override
        public List<CartKeyword> mapObject(SCRATCHJsonRootNode node) {
            return CartKeywordMapper.toList(node.getArray());
        }

        /**
         * Expects a non-null list, since fromList returns null for a null list and toString is
         * then called on that result.
         */
        @Override
        public String objectToString(List<CartKeyword> object) {
            return CartKeywordMapper.fromList(object).toString();
        }
    }
}
