/*
 * Converts a single price-list entry to and from JSON. Its toList and fromList back the "prices"
 * array of ProductDetailMapper and the "productPriceEntries" array of ProductPriceResponseMapper.
 * toObject reads four keys and calls applyDefaults last, and fromObject writes the same four keys
 * into a new or supplied node. No state is kept between calls.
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
public class ProductPriceEntryMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<ProductPriceEntry> {

    @Override
    public ProductPriceEntry mapObject(SCRATCHJsonRootNode node) {
        return toObject(node.getObject());
    }

    @Override
    public String objectToString(ProductPriceEntry object) {
        return fromObject(object).toString();
    }

    public static ProductPriceEntry toObject(SCRATCHJsonNode jsonNode) {
        if (jsonNode == null) {
            return null;
        }

        ProductPriceEntryImpl impl = new ProductPriceEntryImpl();
        impl.setPriceListId(jsonNode.getNullableString("priceListId"));
        // price and sequenceNumber are read with getDouble and getInt into primitives, while
        // priceListId and startDate use nullable string reads.
        impl.setPrice(jsonNode.getDouble("price"));
        impl.setSequenceNumber(jsonNode.getInt("sequenceNumber"));
        impl.setStartDate(jsonNode.getNullableString("startDate"));
        impl.applyDefaults();
        return impl;
    }

    public static List<ProductPriceEntry> toList(SCRATCHJsonArray node) {
        if (node == null) {
            return null;
        }

        // An array of three entries gives three items in array order. An empty array gives an
        // empty unmodifiable list, and a null array gives null.
        List<ProductPriceEntry> list = new ArrayList<>();
        for (int i = 0; i < node.size(); i++) {
            list.add(toObject(node.getNode(i)));
        }
        return Collections.unmodifiableList(list);
    }

    public static SCRATCHJsonNode fromObject(ProductPriceEntry object) {
        return fromObject(object, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
    }

    public static SCRATCHJsonNode fromObject(ProductPriceEntry object, SCRATCHMutableJsonNode json) {
        // Validate.notNull runs on json even when object is null. A null object then returns null
        // rather than json.
        Validate.notNull(json);

        if (object == null) {
            return null;
        }

        json.setString("priceListId", object.priceListId());
        json.setDouble("price", object.price());
        json.setInt("sequenceNumber", object.sequenceNumber());
        json.setString("startDate", object.startDate());
        return json;
    }

    public static SCRATCHJsonArray fromList(List<ProductPriceEntry> list) {
        if (list == null) {
            return null;
        }

        // Each entry is written into its own new node. A null entry reaches addNode as null.
        SCRATCHMutableJsonArray array = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
        for (ProductPriceEntry object : list) {
            array.addNode(fromObject(object));
        }
        return array;
    }

    public static class ListMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<List<ProductPriceEntry>> {

        @Override
        public List<ProductPriceEntry> mapObject(SCRATCHJsonRootNode node) {
            return ProductPriceEntryMapper.toList(node.getArray());
        }

        @Override
        public String objectToString(List<ProductPriceEntry> object) {
            return ProductPriceEntryMapper.fromList(object).toString();
        }
    }
}
