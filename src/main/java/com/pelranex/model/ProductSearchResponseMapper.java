/*
 * Converts ProductSearchResponse objects to and from SCRATCH JSON nodes. Reading fills a
 * ProductSearchResponseImpl from the two integer keys, hands the documents and facets arrays to
 * ProductMapper and FacetMapper, and then calls applyDefaults. Writing reverses this through
 * fromList on the same two mappers. Each static helper returns null for null input, and ListMapper
 * handles a JSON array of responses.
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
public class ProductSearchResponseMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<ProductSearchResponse> {

    @Override
    public ProductSearchResponse mapObject(SCRATCHJsonRootNode node) {
        return toObject(node.getObject());
    }

    /**
     * Requires a non-null object, since fromObject returns null for null and toString is then
     * called on the result.
     */
    @Override
    public String objectToString(ProductSearchResponse object) {
        return fromObject(object).toString();
    }

    /**
     * Both counts are read with getInt and the two arrays are delegated, so this method holds no
     * list logic of its own.
     */
    public static ProductSearchResponse toObject(SCRATCHJsonNode jsonNode) {
        if (jsonNode == null) {
            return null;
        }

        ProductSearchResponseImpl impl = new ProductSearchResponseImpl();
        impl.setStartIndex(jsonNode.getInt("startIndex"));
        impl.setTotalCount(jsonNode.getInt("totalCount"));
        impl.setDocuments(ProductMapper.toList(jsonNode.getJsonArray("documents")));
        impl.setFacets(FacetMapper.toList(jsonNode.getJsonArray("facets")));
        impl.applyDefaults();
        return impl;
    }

    /**
     * A null array gives null; otherwise there is one response per element, in index order, inside
     * an unmodifiable list.
     */
    public static List<ProductSearchResponse> toList(SCRATCHJsonArray node) {
        if (node == null) {
            return null;
        }

        List<ProductSearchResponse> list = new ArrayList<>();
        for (int i = 0; i < node.size(); i++) {
            list.add(toObject(node.getNode(i)));
        }
        return Collections.unmodifiableList(list);
    }

    public static SCRATCHJsonNode fromObject(ProductSearchResponse object) {
        return fromObject(object, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
    }

    /**
     * json is checked before object, so it must be non-null even when object is null; the two
     * lists are written through ProductMapper.fromList and FacetMapper.fromList.
     */
    public static SCRATCHJsonNode fromObject(ProductSearchResponse object, SCRATCHMutableJsonNode json) {
        Validate.notNull(json);

        if (object == null) {
            return null;
        }

        json.setInt("startIndex", object.startIndex());
        json.setInt("totalCount", object.totalCount());
        json.setJsonArray("documents", ProductMapper.fromList(object.documents()));
        json.setJsonArray("facets", FacetMapper.fromList(object.facets()));
        return json;
    }

    /**
     * Each element is serialized by fromObject and appended in list order.
     */
    public static SCRATCHJsonArray fromList(List<ProductSearchResponse> list) {
        if (list == null) {
            return null;
        }

        SCRATCHMutableJsonArray array = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
        for (ProductSearchResponse object : list) {
            array.addNode(fromObject(object));
        }
        return array;
    }

    /**
     * Handles responses whose JSON root is an array, reusing toList and fromList.
     */
    public static class ListMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<List<ProductSearchResponse>> {

        @Override
        public List<ProductSearchResponse> mapObject(SCRATCHJsonRootNode node) {
            return ProductSearchResponseMapper.toList(node.getArray());
        }

        @Override
        public String objectToString(List<ProductSearchResponse> object) {
            return ProductSearchResponseMapper.fromList(object).toString();
        }
    }
}
