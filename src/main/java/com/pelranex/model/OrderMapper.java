/*
 * Converts Order values to and from JSON with thirteen keys: a nested "cart" object handled by
 * CartMapper, an int "itemCount", and eleven string fields. Reading creates an OrderImpl, calls
 * one setter per key and finishes with applyDefaults. Writing sets the same keys on a mutable
 * node. PreviousOrdersResponseMapper uses toList and fromList for its "results" array. The
 * instance methods and ListMapper adapt the static methods to the framework's mapper for a single
 * order or a top-level array.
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
public class OrderMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<Order> {

    @Override
    public Order mapObject(SCRATCHJsonRootNode node) {
        // A null from getObject maps to a null order.
        return toObject(node.getObject());
    }

    @Override
    public String objectToString(Order object) {
        // Needs a non-null order: otherwise fromObject returns null and toString throws.
        return fromObject(object).toString();
    }

    public static Order toObject(SCRATCHJsonNode jsonNode) {
        if (jsonNode == null) {
            return null;
        }

        OrderImpl impl = new OrderImpl();
        // The cart node is converted by CartMapper.toObject, so what a missing cart becomes
        // depends on getJsonNode and CartMapper.
        impl.setCart(CartMapper.toObject(jsonNode.getJsonNode("cart")));
        // Fields such as created and lastModified are kept as the raw strings read here, with no
        // parsing.
        impl.setCreated(jsonNode.getNullableString("created"));
        impl.setCreatedBy(jsonNode.getNullableString("createdBy"));
        impl.setCustomerId(jsonNode.getNullableString("customerId"));
        impl.setCustomerName(jsonNode.getNullableString("customerName"));
        impl.setId(jsonNode.getNullableString("id"));
        // itemCount is the only field read with getInt instead of a nullable getter.
        impl.setItemCount(jsonNode.getInt("itemCount"));
        impl.setLastModified(jsonNode.getNullableString("lastModified"));
        impl.setLastModifiedBy(jsonNode.getNullableString("lastModifiedBy"));
        impl.setOrderNumber(jsonNode.getNullableString("orderNumber"));
        impl.setOrderStatus(jsonNode.getNullableString("orderStatus"));
        impl.setScopeId(jsonNode.getNullableString("scopeId"));
        impl.setSource(jsonNode.getNullableString("source"));
        // Runs once, after every setter above.
        impl.applyDefaults();
        return impl;
    }

    public static List<Order> toList(SCRATCHJsonArray node) {
        if (node == null) {
            return null;
        }

        // Keeps the array's order, and callers get an unmodifiable view.
        List<Order> list = new ArrayList<>();
        for (int i = 0; i < node.size(); i++) {
            list.add(toObject(node.getNode(i)));
        }
        return Collections.unmodifiableList(list);
    }

    public static SCRATCHJsonNode fromObject(Order object) {
        // Creates a new mutable node from the configured factory.
        return fromObject(object, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
    }

    public static SCRATCHJsonNode fromObject(Order object, SCRATCHMutableJsonNode json) {
        // Checked before object, so this check also applies to null orders.
        Validate.notNull(json);

        if (object == null) {
            return null;
        }

        // The key names here match toObject one for one, so a written order is read back under the
        // same keys; renaming one side alone breaks the round trip.
        json.setJsonNode("cart", CartMapper.fromObject(object.cart()));
        // Strings are written exactly as the getters return them, including null.
        json.setString("created", object.created());
        json.setString("createdBy", object.createdBy());
        json.setString("customerId", object.customerId());
        json.setString("customerName", object.customerName());
        json.setString("id", object.id());
        json.setInt("itemCount", object.itemCount());
        json.setString("lastModified", object.lastModified());
        json.setString("lastModifiedBy", object.lastModifiedBy());
        json.setString("orderNumber", object.orderNumber());
        json.setString("orderStatus", object.orderStatus());
        json.setString("scopeId", object.scopeId());
        json.setString("source", object.source());
        return json;
    }

    public static SCRATCHJsonArray fromList(List<Order> list) {
        if (list == null) {
            return null;
        }

        // Order is kept, and a null element in the list produces a null node for addNode.
        SCRATCHMutableJsonArray array = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
        for (Order object : list) {
            array.addNode(fromObject(object));
        }
        return array;
    }

    /**
     * For a body that is a JSON array of orders; two objects in the array give a two-element list.
     */
    public static class ListMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<List<Order>> {

        @Override
        public List<Order> mapObject(SCRATCHJsonRootNode node) {
            return OrderMapper.toList(node.getArray());
        }

        @Override
        public String objectToString(List<Order> object) {
            // A null list makes fromList return null, so toString throws.
            return OrderMapper.fromList(object).toString();
        }
    }
}
