/*
 * Converts the prices returned for one product to and from JSON: a productId plus an array of
 * entries that ProductPriceEntryMapper handles in both directions. toObject sets both fields and
 * then calls applyDefaults. fromObject writes "productId" and "productPriceEntries", the same keys
 * toObject reads. ListMapper maps a top-level array of responses, and no state is kept between
 * calls.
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
public class ProductPriceResponseMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<ProductPriceResponse> {

    @Override
    public ProductPriceResponse mapObject(SCRATCHJsonRootNode node) {
        return toObject(node.getObject());
    }

    @Override
    public String objectToString(ProductPriceResponse object) {
        return fromObject(object).toString();
    }

    public static ProductPriceResponse toObject(SCRATCHJsonNode jsonNode) {
        if (jsonNode == null) {
            return null;
        }

        ProductPriceResponseImpl impl = new ProductPriceResponseImpl();
        impl.setProductId(jsonNode.getNullableString("productId"));
        // A null entry array gives a null list, an empty one gives an empty unmodifiable list, and
        // two entries give a two-item list in array order.
        impl.setProductPriceEntries(ProductPriceEntryMapper.toList(jsonNode.getJsonArray("productPriceEntries")));
        impl.applyDefaults();
        return impl;
    }

    public static List<ProductPriceResponse> toList(SCRATCHJsonArray node) {
        if (node == null) {
            return null;
        }

        // Reads indexes 0 to size minus 1 so order is kept, then wraps the list so callers cannot
        // change it.
        List<ProductPriceResponse> list = new ArrayList<>();
        for (int i = 0; i < node.size(); i++) {
            list.add(toObject(node.getNode(i)));
        }
        return Collections.unmodifiableList(list);
    }

    public static SCRATCHJsonNode fromObject(ProductPriceResponse object) {
        return fromObject(object, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
    }

    public static SCRATCHJsonNode fromObject(ProductPriceResponse object, SCRATCHMutableJsonNode json) {
        // Validate.notNull runs on json before object is checked. A null object returns null
        // instead of json and leaves it unwritten.
        Validate.notNull(json);

        if (object == null) {
            return null;
        }

        json.setString("productId", object.productId());
        json.setJsonArray("productPriceEntries", ProductPriceEntryMapper.fromList(object.productPriceEntries()));
        return json;
    }

    public static SCRATCHJsonArray fromList(List<ProductPriceResponse> list) {
        if (list == null) {
            return null;
        }

        // Each response gets its own new node. A null response passes null to addNode.
        SCRATCHMutableJsonArray array = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
        for (ProductPriceResponse object : list) {
            array.addNode(fromObject(object));
        }
        return array;
    }

    public static class ListMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<List<ProductPriceResponse>> {

        @Override
        public List<ProductPriceResponse> mapObject(SCRATCHJsonRootNode node) {
            return ProductPriceResponseMapper.toList(node.getArray());
        }

        @Override
        public String objectToString(List<ProductPriceResponse> object) {
            return ProductPriceResponseMapper.fromList(object).toString();
        }
    }
}
