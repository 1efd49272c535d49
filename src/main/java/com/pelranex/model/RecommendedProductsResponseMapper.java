/*
 * Converts recommendation responses between the SCRATCH JSON tree and
 * RecommendedProductsResponseImpl in both directions. Reading goes mapObject → toObject, which
 * hands the "products" array to ProductMapper.toList and then calls applyDefaults. Writing goes
 * objectToString → fromObject, which fills a fresh mutable node from ProductMapper.fromList. The
 * static toList and fromList helpers apply the same per-element conversion to arrays, and the
 * nested ListMapper exposes them for a JSON root that holds an array rather than an object.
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
public class RecommendedProductsResponseMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<RecommendedProductsResponse> {

    @Override
    public RecommendedProductsResponse mapObject(SCRATCHJsonRootNode node) {
        return toObject(node.getObject());
    }

    @Override
    public String objectToString(RecommendedProductsResponse object) {
        return fromObject(object).toString();
    }

    /**
     * A null node gives null rather than an empty response; applyDefaults runs after products is
     * set, so it sees the parsed value.
     */
    public static RecommendedProductsResponse toObject(SCRATCHJsonNode jsonNode) {
        if (jsonNode == null) {
            return null;
        }

        RecommendedProductsResponseImpl impl = new RecommendedProductsResponseImpl();
        impl.setProducts(ProductMapper.toList(jsonNode.getJsonArray("products")));
        impl.applyDefaults();
        return impl;
    }

    public static List<RecommendedProductsResponse> toList(SCRATCHJsonArray node) {
        if (node == null) {
            return null;
        }

        List<RecommendedProductsResponse> list = new ArrayList<>();
        for (int i = 0; i < node.size(); i++) {
            list.add(toObject(node.getNode(i)));
        }
        // Entries keep the array's order, one per node, so a three-node array gives a
        // three-element list that callers cannot modify.
        return Collections.unmodifiableList(list);
    }

    public static SCRATCHJsonNode fromObject(RecommendedProductsResponse object) {
        return fromObject(object, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
    }

    /**
     * The json check comes before the null-object test, so it applies even when object is null;
     * the passed node is filled in place and returned.
     */
    public static SCRATCHJsonNode fromObject(RecommendedProductsResponse object, SCRATCHMutableJsonNode json) {
        Validate.notNull(json);

        if (object == null) {
            return null;
        }

        json.setJsonArray("products", ProductMapper.fromList(object.products()));
        return json;
    }

    public static SCRATCHJsonArray fromList(List<RecommendedProductsResponse> list) {
        if (list == null) {
            return null;
        }

        SCRATCHMutableJsonArray array = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
        for (RecommendedProductsResponse object : list) {
            array.addNode(fromObject(object));
        }
        return array;
    }

    public static class ListMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<List<RecommendedProductsResponse>> {

        @Override
        public List<RecommendedProductsResponse> mapObject(SCRATCHJsonRootNode node) {
            return RecommendedProductsResponseMapper.toList(node.getArray());
        }

        @Override
        public String objectToString(List<RecommendedProductsResponse> object) {
            return RecommendedProductsResponseMapper.fromList(object).toString();
        }
    }
}
