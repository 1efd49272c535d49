/*
 * Converts a price query to and from JSON. The product id list goes through the
 * SCRATCHJsonMapperImpl string-list helpers: jsonArrayToStringList on read and
 * stringListToJsonArray on write. scopeId and effectiveDate are plain strings, and applyDefaults
 * runs after all three setters. ListMapper handles a top-level array of requests, and no state is
 * kept between calls.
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
import com.dralanor.scratch.core.json.map.SCRATCHJsonMapperImpl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("unused")
public class ProductPriceRequestMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<ProductPriceRequest> {

    @Override
    public ProductPriceRequest mapObject(SCRATCHJsonRootNode node) {
        return toObject(node.getObject());
    }

    @Override
    public String objectToString(ProductPriceRequest object) {
        return fromObject(object).toString();
    }

    public static ProductPriceRequest toObject(SCRATCHJsonNode jsonNode) {
        if (jsonNode == null) {
            return null;
        }

        ProductPriceRequestImpl impl = new ProductPriceRequestImpl();
        // productIds is the only list field, so it uses the array helper rather than a nested
        // mapper. fromObject writes it back under the same "productIds" key.
        impl.setProductIds(SCRATCHJsonMapperImpl.jsonArrayToStringList(jsonNode.getJsonArray("productIds")));
        impl.setScopeId(jsonNode.getNullableString("scopeId"));
        impl.setEffectiveDate(jsonNode.getNullableString("effectiveDate"));
        impl.applyDefaults();
        return impl;
    }

    public static List<ProductPriceRequest> toList(SCRATCHJsonArray node) {
        if (node == null) {
            return null;
        }

        // Reads indexes 0 to size minus 1, so two request nodes give a two-item list in the same
        // order, wrapped as unmodifiable.
        List<ProductPriceRequest> list = new ArrayList<>();
        for (int i = 0; i < node.size(); i++) {
            list.add(toObject(node.getNode(i)));
        }
        return Collections.unmodifiableList(list);
    }

    public static SCRATCHJsonNode fromObject(ProductPriceRequest object) {
        return fromObject(object, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
    }

    public static SCRATCHJsonNode fromObject(ProductPriceRequest object, SCRATCHMutableJsonNode json) {
        // json passes through Validate.notNull before the null check on object. A null object
        // returns null and writes nothing.
        Validate.notNull(json);

        if (object == null) {
            return null;
        }

        json.setJsonArray("productIds", SCRATCHJsonMapperImpl.stringListToJsonArray(object.productIds()));
        json.setString("scopeId", object.scopeId());
        json.setString("effectiveDate", object.effectiveDate());
        return json;
    }

    public static SCRATCHJsonArray fromList(List<ProductPriceRequest> list) {
        if (list == null) {
            return null;
        }

        SCRATCHMutableJsonArray array = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
        // Each request is written into its own new node. A null request passes null to addNode.
        for (ProductPriceRequest object : list) {
            array.addNode(fromObject(object));
        }
        return array;
    }

    public static class ListMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<List<ProductPriceRequest>> {

        @Override
        public List<ProductPriceRequest> mapObject(SCRATCHJsonRootNode node) {
            return ProductPriceRequestMapper.toList(node.getArray());
        }

        @Override
        public String objectToString(List<ProductPriceRequest> object) {
            return ProductPriceRequestMapper.fromList(object).toString();
        }
    }
}
