/*
 * Translates root-category responses between JSON and RootCategoriesResponseImpl using the
 * "categories" key, with CategoryMapper doing the per-category work in both directions. toObject
 * builds the object and applies defaults. fromObject writes into a caller-supplied or newly
 * created mutable node, and the list helpers repeat these steps per element. The outer class
 * serves JSON object roots and ListMapper serves JSON array roots.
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
public class RootCategoriesResponseMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<RootCategoriesResponse> {

    @Override
    public RootCategoriesResponse mapObject(SCRATCHJsonRootNode node) {
        return toObject(node.getObject());
    }

    @Override
    public String objectToString(RootCategoriesResponse object) {
        return fromObject(object).toString();
    }

    /**
     * categories comes straight from CategoryMapper.toList and applyDefaults runs afterwards, so
     * any defaulting sees the parsed list; a null node gives null.
     */
    public static RootCategoriesResponse toObject(SCRATCHJsonNode jsonNode) {
        if (jsonNode == null) {
            return null;
        }

        RootCategoriesResponseImpl impl = new RootCategoriesResponseImpl();
        impl.setCategories(CategoryMapper.toList(jsonNode.getJsonArray("categories")));
        impl.applyDefaults();
        return impl;
    }

    /**
     * Loops by index up to node.size(), converting each element with toObject; the returned list
     * is read-only and matches the array's length and order.
     */
    public static List<RootCategoriesResponse> toList(SCRATCHJsonArray node) {
        if (node == null) {
            return null;
        }

        List<RootCategoriesResponse> list = new ArrayList<>();
        for (int i = 0; i < node.size(); i++) {
            list.add(toObject(node.getNode(i)));
        }
        return Collections.unmodifiableList(list);
    }

    public static SCRATCHJsonNode fromObject(RootCategoriesResponse object) {
        return fromObject(object, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
    }

    /**
     * Validate.notNull(json) runs first, even for a null object; a non-null object writes the
     * "categories" key of json, and json is returned.
     */
    public static SCRATCHJsonNode fromObject(RootCategoriesResponse object, SCRATCHMutableJsonNode json) {
        Validate.notNull(json);

        if (object == null) {
            return null;
        }

        json.setJsonArray("categories", CategoryMapper.fromList(object.categories()));
        return json;
    }

    public static SCRATCHJsonArray fromList(List<RootCategoriesResponse> list) {
        if (list == null) {
            return null;
        }

        // Creates a fresh array on each call; each element is written through fromObject with its
        // own new node.
        SCRATCHMutableJsonArray array = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
        for (RootCategoriesResponse object : list) {
            array.addNode(fromObject(object));
        }
        return array;
    }

    public static class ListMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<List<RootCategoriesResponse>> {

        @Override
        public List<RootCategoriesResponse> mapObject(SCRATCHJsonRootNode node) {
            return RootCategoriesResponseMapper.toList(node.getArray());
        }

        @Override
        public String objectToString(List<RootCategoriesResponse> object) {
            return RootCategoriesResponseMapper.fromList(object).toString();
        }
    }
}
