/*
 * Converts FeaturedProductResponse objects to and from JSON, where the single key "products" holds
 * a nested node handled by ProductSearchResponseMapper. toObject builds a
 * FeaturedProductResponseImpl from that nested node, and fromObject writes it back under the same
 * key. The list methods apply these to each element, while mapObject, objectToString and
 * ListMapper unwrap or stringify around them.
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
public class FeaturedProductResponseMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<FeaturedProductResponse> {

    @Override
    public FeaturedProductResponse mapObject(SCRATCHJsonRootNode node) {
        return toObject(node.getObject());
    }

    @Override
    public String objectToString(FeaturedProductResponse object) {
        return fromObject(object).toString();
    }

    public static FeaturedProductResponse toObject(SCRATCHJsonNode jsonNode) {
        if (jsonNode == null) {
            return null;
        }

        FeaturedProductResponseImpl impl = new FeaturedProductResponseImpl();
        // The nested node is parsed entirely by ProductSearchResponseMapper.toObject. This mapper
        // reads no other key, so any extra keys in the node are ignored.
        impl.setProducts(ProductSearchResponseMapper.toObject(jsonNode.getJsonNode("products")));
        impl.applyDefaults();
        return impl;
    }

    public static List<FeaturedProductResponse> toList(SCRATCHJsonArray node) {
        if (node == null) {
            return null;
        }

        List<FeaturedProductResponse> list = new ArrayList<>();
        for (int i = 0; i < node.size(); i++) {
            list.add(toObject(node.getNode(i)));
        }
        // Wrapped as unmodifiable. The list has one entry per array index, in order.
        return Collections.unmodifiableList(list);
    }

    public static SCRATCHJsonNode fromObject(FeaturedProductResponse object) {
        return fromObject(object, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
    }

    public static SCRATCHJsonNode fromObject(FeaturedProductResponse object, SCRATCHMutableJsonNode json) {
        // json is checked first, so a target node is required even when object is null.
        Validate.notNull(json);

        if (object == null) {
            return null;
        }

        // Must use the same "products" key as toObject so that a written response reads back.
        json.setJsonNode("products", ProductSearchResponseMapper.fromObject(object.products()));
        return json;
    }

    public static SCRATCHJsonArray fromList(List<FeaturedProductResponse> list) {
        if (list == null) {
            return null;
        }

        // Each element is written to a fresh node from the configured factory and appended in list
        // order.
        SCRATCHMutableJsonArray array = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
        for (FeaturedProductResponse object : list) {
            array.addNode(fromObject(object));
        }
        return array;
    }

    public static class ListMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<List<FeaturedProductResponse>> {

        @Override
        public List<FeaturedProductResponse> mapObject(SCRATCHJsonRootNode node) {
            return FeaturedProductResponseMapper.toList(node.getArray());
        }

        @Override
        public String objectToString(List<FeaturedProductResponse> object) {
            return FeaturedProductResponseMapper.fromList(object).toString();
        }
    }
}
