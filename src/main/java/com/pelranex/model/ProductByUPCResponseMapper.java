/*
 * Converts the UPC lookup response to and from JSON. The response has one field, a "product" node,
 * and ProductDetailMapper handles that node in both directions. Reading goes from mapObject to
 * toObject, which builds a ProductByUPCResponseImpl, sets the product and calls applyDefaults
 * last. Writing goes from objectToString to fromObject, which writes the product under the same
 * "product" key, so a round trip keeps the shape. Every fromObject call made without a target node
 * takes a new node from the configured JSON factory, and ListMapper does the same work for a
 * top-level JSON array.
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
public class ProductByUPCResponseMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<ProductByUPCResponse> {

    @Override
    public ProductByUPCResponse mapObject(SCRATCHJsonRootNode node) {
        return toObject(node.getObject());
    }

    @Override
    public String objectToString(ProductByUPCResponse object) {
        return fromObject(object).toString();
    }

    public static ProductByUPCResponse toObject(SCRATCHJsonNode jsonNode) {
        if (jsonNode == null) {
            return null;
        }

        ProductByUPCResponseImpl impl = new ProductByUPCResponseImpl();
        // If getJsonNode yields null here, ProductDetailMapper.toObject returns null, so the
        // response is built with a null product before applyDefaults runs.
        impl.setProduct(ProductDetailMapper.toObject(jsonNode.getJsonNode("product")));
        impl.applyDefaults();
        return impl;
    }

    public static List<ProductByUPCResponse> toList(SCRATCHJsonArray node) {
        if (node == null) {
            return null;
        }

        List<ProductByUPCResponse> list = new ArrayList<>();
        for (int i = 0; i < node.size(); i++) {
            list.add(toObject(node.getNode(i)));
        }
        return Collections.unmodifiableList(list);
    }

    public static SCRATCHJsonNode fromObject(ProductByUPCResponse object) {
        return fromObject(object, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
    }

    public static SCRATCHJsonNode fromObject(ProductByUPCResponse object, SCRATCHMutableJsonNode json) {
        // json goes through Validate.notNull before object is looked at, so that check runs even
        // when object is null. A null object then returns null rather than json, and json is left
        // unwritten.
        Validate.notNull(json);

        if (object == null) {
            return null;
        }

        json.setJsonNode("product", ProductDetailMapper.fromObject(object.product()));
        return json;
    }

    public static SCRATCHJsonArray fromList(List<ProductByUPCResponse> list) {
        if (list == null) {
            return null;
        }

        SCRATCHMutableJsonArray array = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
        for (ProductByUPCResponse object : list) {
            array.addNode(fromObject(object));
        }
        return array;
    }

    public static class ListMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<List<ProductByUPCResponse>> {

        @Override
        public List<ProductByUPCResponse> mapObject(SCRATCHJsonRootNode node) {
            return ProductByUPCResponseMapper.toList(node.getArray());
        }

        @Override
        public String objectToString(List<ProductByUPCResponse> object) {
            return ProductByUPCResponseMapper.fromList(object).toString();
        }
    }
}
