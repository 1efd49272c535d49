/*
 * Converts BooleanAttribute values between JSON nodes and objects, one at a time or as lists.
 * Reading builds a BooleanAttributeImpl from the keys value and type, then calls applyDefaults;
 * writing sets those same two keys on a new or supplied mutable node. ListMapper plugs the list
 * helpers into the same HTTP mapper base class for endpoints that return a JSON array.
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
public class BooleanAttributeMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<BooleanAttribute> {

    @Override
    public BooleanAttribute mapObject(SCRATCHJsonRootNode node) {
        return toObject(node.getObject());
    }

    @Override
    public String objectToString(BooleanAttribute object) {
        return fromObject(object).toString();
    }

    /**
     * A null node yields null rather than an object, so an absent nested attribute maps to a null
     * field. Example: {"value": true, "type": "x"} gives value true and type x.
     */
    public static BooleanAttribute toObject(SCRATCHJsonNode jsonNode) {
        if (jsonNode == null) {
            return null;
        }

        BooleanAttributeImpl impl = new BooleanAttributeImpl();
        impl.setValue(jsonNode.getBoolean("value"));
        impl.setType(jsonNode.getNullableString("type"));
        impl.applyDefaults();
        return impl;
    }

    /**
     * Keeps the array's order and size; a null array gives null, an empty one an empty list, and
     * callers can't modify the result.
     */
    public static List<BooleanAttribute> toList(SCRATCHJsonArray node) {
        if (node == null) {
            return null;
        }

        List<BooleanAttribute> list = new ArrayList<>();
        for (int i = 0; i < node.size(); i++) {
            list.add(toObject(node.getNode(i)));
        }
        return Collections.unmodifiableList(list);
    }

    public static SCRATCHJsonNode fromObject(BooleanAttribute object) {
        return fromObject(object, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
    }

    /**
     * Writes into the node passed in and returns that same node; the node is validated before the
     * object is checked, so even a null object needs a target.
     */
    public static SCRATCHJsonNode fromObject(BooleanAttribute object, SCRATCHMutableJsonNode json) {
        Validate.notNull(json);

        if (object == null) {
            return null;
        }

        json.setBoolean("value", object.value());
        json.setString("type", object.type());
        return json;
    }

    public static SCRATCHJsonArray fromList(List<BooleanAttribute> list) {
        if (list == null) {
            return null;
        }

        SCRATCHMutableJsonArray array = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
        for (BooleanAttribute object : list) {
            array.addNode(fromObject(object));
        }
        return array;
    }

    public static class ListMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<List<BooleanAttribute>> {

        @Override
        public List<BooleanAttribute> mapObject(SCRATCHJsonRootNode node) {
            return BooleanAttributeMapper.toList(node.getArray());
        }

        @Override
        public String objectToString(List<BooleanAttribute> object) {
            return BooleanAttributeMapper.fromList(object).toString();
        }
    }
}
