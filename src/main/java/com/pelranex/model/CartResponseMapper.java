/*
 * Converts CartResponse values to and from JSON nodes, one at a time or as lists, and hands the
 * nested cart field to CartMapper. Reading builds a CartResponseImpl, sets its cart, then applies
 * defaults. Writing puts the mapped cart under the key cart in a mutable node. The two instance
 * methods connect these static helpers to the HTTP bidirectional mapper base, and ListMapper does
 * the same for arrays of responses. A null argument to toObject, toList, fromObject or fromList
 * returns null rather than an empty value.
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
public class CartResponseMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<CartResponse> {

    @Override
    public CartResponse mapObject(SCRATCHJsonRootNode node) {
        return toObject(node.getObject());
    }

    @Override
    public String objectToString(CartResponse object) {
        return fromObject(object).toString();
    }

    public static CartResponse toObject(SCRATCHJsonNode jsonNode) {
        if (jsonNode == null) {
            return null;
        }

        CartResponseImpl impl = new CartResponseImpl();
        // A missing cart key reaches CartMapper as whatever getJsonNode returns for it, so its
        // absence is left to CartMapper.
        impl.setCart(CartMapper.toObject(jsonNode.getJsonNode("cart")));
        // Runs only after the cart is set, so the defaults see the parsed field.
        impl.applyDefaults();
        return impl;
    }

    public static List<CartResponse> toList(SCRATCHJsonArray node) {
        if (node == null) {
            return null;
        }

        List<CartResponse> list = new ArrayList<>();
        for (int i = 0; i < node.size(); i++) {
            list.add(toObject(node.getNode(i)));
        }
        // The list is wrapped as unmodifiable, so callers cannot add or remove entries. An empty
        // array gives an empty list, not null.
        return Collections.unmodifiableList(list);
    }

    public static SCRATCHJsonNode fromObject(CartResponse object) {
        return fromObject(object, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
    }

    public static SCRATCHJsonNode fromObject(CartResponse object, SCRATCHMutableJsonNode json) {
        // The target node is checked before the null-object test, so a null json is caught even
        // when object is null.
        Validate.notNull(json);

        if (object == null) {
            return null;
        }

        json.setJsonNode("cart", CartMapper.fromObject(object.cart()));
        return json;
    }

    public static SCRATCHJsonArray fromList(List<CartResponse> list) {
        if (list == null) {
            return null;
        }

        SCRATCHMutableJsonArray array = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
        for (CartResponse object : list) {
            // Each element goes through the one-argument fromObject, so every element gets its own
            // fresh node.
            array.addNode(fromObject(object));
        }
        return array;
    }

    /**
     * Maps a JSON array root by going through toList and fromList instead of the single-object
     * path.
     */
    public static class ListMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<List<CartResponse>> {

        @Override
        public List<CartResponse> mapObject(SCRATCHJsonRootNode node) {
            return CartResponseMapper.toList(node.getArray());
        }

        @Override
        public String objectToString(List<CartResponse> object) {
            return CartResponseMapper.fromList(object).toString();
        }
    }
}
