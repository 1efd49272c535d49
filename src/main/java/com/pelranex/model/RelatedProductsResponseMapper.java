/*
 * Maps related-product responses to and from JSON using the single key "products". Reading passes
 * that key through ProductMapper.toList into a new RelatedProductsResponseImpl and then runs
 * applyDefaults; serializing writes the key back through ProductMapper.fromList. mapObject and
 * objectToString are the entry points for a JSON object root. ListMapper handles a root array by
 * calling the static toList and fromList, which loop over elements with toObject and fromObject.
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
public class RelatedProductsResponseMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<RelatedProductsResponse> {

    @Override
    public RelatedProductsResponse mapObject(SCRATCHJsonRootNode node) {
        return toObject(node.getObject());
    }

    @Override
    public String objectToString(RelatedProductsResponse object) {
        return fromObject(object).toString();
    }

    /**
     * Returns null for a null node; the field is set before applyDefaults, so defaulting works on
     * what was parsed.
     */
    public static RelatedProductsResponse toObject(SCRATCHJsonNode jsonNode) {
        if (jsonNode == null) {
            return null;
        }

        RelatedProductsResponseImpl impl = new RelatedProductsResponseImpl();
        impl.setProducts(ProductMapper.toList(jsonNode.getJsonArray("products")));
        impl.applyDefaults();
        return impl;
    }

    /**
     * A null array gives null; otherwise the result is unmodifiable.
     */
    public static List<RelatedProductsResponse> toList(SCRATCHJsonArray node) {
        if (node == null) {
            return null;
        }

        List<RelatedProductsResponse> list = new ArrayList<>();
        for (int i = 0; i < node.size(); i++) {
            list.add(toObject(node.getNode(i)));
        }
        return Collections.unmodifiableList(list);
    }

    /**
     * Takes a new mutable node from the configured JSON factory on each call, so no node is shared
     * between results.
     */
    public static SCRATCHJsonNode fromObject(RelatedProductsResponse object) {
        return fromObject(object, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
    }

    public static SCRATCHJsonNode fromObject(RelatedProductsResponse object, SCRATCHMutableJsonNode json) {
        Validate.notNull(json);

        if (object == null) {
            return null;
        }

        json.setJsonArray("products", ProductMapper.fromList(object.products()));
        return json;
    }

    /**
     * Each element gets its own node through fromObject and is appended in list order; an empty
     * list gives an empty array, and a null list gives null.
     */
    public static SCRATCHJsonArray fromList(List<RelatedProductsResponse> list) {
        if (list == null) {
            return null;
        }

        SCRATCHMutableJsonArray array = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
        for (RelatedProductsResponse object : list) {
            array.addNode(fromObject(object));
        }
        return array;
    }

    public static class ListMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<List<RelatedProductsResponse>> {

        @Override
        public List<RelatedProductsResponse> mapObject(SCRATCHJsonRootNode node) {
            return RelatedProductsResponseMapper.toList(node.getArray());
        }

        @Override
        public String objectToString(List<RelatedProductsResponse> object) {
            return RelatedProductsResponseMapper.fromList(object).toString();
        }
    }
}
