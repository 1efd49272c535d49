/*
 * Converts add-to-cart requests between SCRATCH JSON and AddProductToCartRequest objects. toObject
 * copies each key into a new AddProductToCartRequestImpl, delegates the nested propertyBag to
 * PropertyBagMapper, then calls applyDefaults. fromObject writes the same keys back, so a request
 * read and written again keeps its key names. The list methods apply these per element, and
 * ListMapper serves array-rooted bodies through the same mapper base class.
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
public class AddProductToCartRequestMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<AddProductToCartRequest> {

    @Override
    public AddProductToCartRequest mapObject(SCRATCHJsonRootNode node) {
        return toObject(node.getObject());
    }

    @Override
    public String objectToString(AddProductToCartRequest object) {
        // Serializes through the one-argument fromObject, which builds a fresh node on each call.
        return fromObject(object).toString();
    }

    /**
     * A null node returns null. Example:
     * {"productId":"p1","quantity":3,"giftWrap":false,"propertyBag":{"CustomerNote":"n"}} gives
     * product p1, quantity 3, no gift wrap and a bag whose note is n.
     */
    public static AddProductToCartRequest toObject(SCRATCHJsonNode jsonNode) {
        if (jsonNode == null) {
            return null;
        }

        AddProductToCartRequestImpl impl = new AddProductToCartRequestImpl();
        impl.setProductId(jsonNode.getNullableString("productId"));
        impl.setGiftWrap(jsonNode.getBoolean("giftWrap"));
        impl.setQuantity(jsonNode.getInt("quantity"));
        impl.setPropertyBag(PropertyBagMapper.toObject(jsonNode.getJsonNode("propertyBag")));
        impl.setId(jsonNode.getNullableString("id"));
        impl.setCultureName(jsonNode.getNullableString("cultureName"));
        impl.setCartName(jsonNode.getNullableString("cartName"));
        impl.setIncludeCustomProductAttributes(jsonNode.getBoolean("includeCustomProductAttributes"));
        impl.setScopeId(jsonNode.getNullableString("scopeId"));
        // Called last, so it works on the fully populated request.
        impl.applyDefaults();
        return impl;
    }

    /**
     * Maps index by index, keeping order and count; a null array gives null, and the returned list
     * is unmodifiable.
     */
    public static List<AddProductToCartRequest> toList(SCRATCHJsonArray node) {
        if (node == null) {
            return null;
        }

        List<AddProductToCartRequest> list = new ArrayList<>();
        for (int i = 0; i < node.size(); i++) {
            list.add(toObject(node.getNode(i)));
        }
        return Collections.unmodifiableList(list);
    }

    public static SCRATCHJsonNode fromObject(AddProductToCartRequest object) {
        return fromObject(object, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
    }

    /**
     * Validates the target node first, then returns null for a null request without writing to it;
     * otherwise fills the node key by key and returns that same node.
     */
    public static SCRATCHJsonNode fromObject(AddProductToCartRequest object, SCRATCHMutableJsonNode json) {
        Validate.notNull(json);

        if (object == null) {
            return null;
        }

        json.setString("productId", object.productId());
        json.setBoolean("giftWrap", object.giftWrap());
        json.setInt("quantity", object.quantity());
        // PropertyBagMapper.fromObject returns null for a null bag, and that null is what is set
        // under propertyBag.
        json.setJsonNode("propertyBag", PropertyBagMapper.fromObject(object.propertyBag()));
        json.setString("id", object.id());
        json.setString("cultureName", object.cultureName());
        json.setString("cartName", object.cartName());
        json.setBoolean("includeCustomProductAttributes", object.includeCustomProductAttributes());
        json.setString("scopeId", object.scopeId());
        return json;
    }

    /**
     * Each request becomes its own new node, appended in list order.
     */
    public static SCRATCHJsonArray fromList(List<AddProductToCartRequest> list) {
        if (list == null) {
            return null;
        }

        SCRATCHMutableJsonArray array = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
        for (AddProductToCartRequest object : list) {
            array.addNode(fromObject(object));
        }
        return array;
    }

    /**
     * Mapper for bodies whose root is a JSON array of requests.
     */
    public static class ListMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<List<AddProductToCartRequest>> {

        @Override
        public List<AddProductToCartRequest> mapObject(SCRATCHJsonRootNode node) {
            return AddProductToCartRequestMapper.toList(node.getArray());
        }

        @Override
        public String objectToString(List<AddProductToCartRequest> object) {
            return AddProductToCartRequestMapper.fromList(object).toString();
        }
    }

    /**
     * The bag holds one key, CustomerNote, spelled with a capital C on both read and write, unlike
     * the camelCase keys of the request itself.
     */
    public static class PropertyBagMapper {
        public static AddProductToCartRequest.PropertyBag toObject(SCRATCHJsonNode jsonNode) {
            if (jsonNode == null) {
                return null;
            }

            AddProductToCartRequestImpl.PropertyBagImpl impl = new AddProductToCartRequestImpl.PropertyBagImpl();
            impl.setCustomerNote(jsonNode.getNullableString("CustomerNote"));
            impl.applyDefaults();
            return impl;
        }

        /**
         * Same per-index mapping as the outer toList, for bags alone.
         */
        public static List<AddProductToCartRequest.PropertyBag> toList(SCRATCHJsonArray node) {
            if (node == null) {
                return null;
            }

            List<AddProductToCartRequest.PropertyBag> list = new ArrayList<>();
            for (int i = 0; i < node.size(); i++) {
                list.add(toObject(node.getNode(i)));
            }
            return Collections.unmodifiableList(list);
        }

        public static SCRATCHJsonNode fromObject(AddProductToCartRequest.PropertyBag object) {
            return fromObject(object, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
        }

        /**
         * Writes CustomerNote into the given node and returns it; a null bag returns null.
         */
        public static SCRATCHJsonNode fromObject(AddProductToCartRequest.PropertyBag object, SCRATCHMutableJsonNode json) {
            Validate.notNull(json);

            if (object == null) {
                return null;
            }

            json.setString("CustomerNote", object.customerNote());
            return json;
        }

        public static SCRATCHJsonArray fromList(List<AddProductToCartRequest.PropertyBag> list) {
            if (list == null) {
                return null;
            }

            SCRATCHMutableJsonArray array = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
            for (AddProductToCartRequest.PropertyBag object : list) {
                array.addNode(fromObject(object));
            }
            return array;
        }
    }
}
