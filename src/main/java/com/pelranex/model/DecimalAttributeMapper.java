/*
 * Converts DecimalAttribute objects to and from JSON nodes, reading and writing "value" as a
 * double and "type" as a string. toObject fills a new DecimalAttributeImpl, and fromObject writes
 * both keys onto a mutable node. toList and fromList apply these to each element. mapObject,
 * objectToString and ListMapper unwrap the root node or stringify the result and leave all field
 * work to the static methods.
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
public class DecimalAttributeMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<DecimalAttribute> {

    @Override
    public DecimalAttribute mapObject(SCRATCHJsonRootNode node) {
        return toObject(node.getObject());
    }

    @Override
    public String objectToString(DecimalAttribute object) {
        return fromObject(object).toString();
    }

    public static DecimalAttribute toObject(SCRATCHJsonNode jsonNode) {
        if (jsonNode == null) {
            return null;
        }

        DecimalAttributeImpl impl = new DecimalAttributeImpl();
        // value is read with getDouble, matching the double returned by DecimalAttribute.value().
        // Key and type must stay in step with the setDouble call in fromObject.
        impl.setValue(jsonNode.getDouble("value"));
        impl.setType(jsonNode.getNullableString("type"));
        impl.applyDefaults();
        return impl;
    }

    public static List<DecimalAttribute> toList(SCRATCHJsonArray node) {
        if (node == null) {
            return null;
        }

        List<DecimalAttribute> list = new ArrayList<>();
        for (int i = 0; i < node.size(); i++) {
            list.add(toObject(node.getNode(i)));
        }
        // The list is wrapped as unmodifiable, so callers that need to change it must copy it
        // first.
        return Collections.unmodifiableList(list);
    }

    public static SCRATCHJsonNode fromObject(DecimalAttribute object) {
        return fromObject(object, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
    }

    public static SCRATCHJsonNode fromObject(DecimalAttribute object, SCRATCHMutableJsonNode json) {
        // json is checked before object, so even a null object needs a non-null target node.
        Validate.notNull(json);

        if (object == null) {
            return null;
        }

        json.setDouble("value", object.value());
        json.setString("type", object.type());
        return json;
    }

    public static SCRATCHJsonArray fromList(List<DecimalAttribute> list) {
        if (list == null) {
            return null;
        }

        // A fresh mutable array from the configured factory receives one node per element, in list
        // order.
        SCRATCHMutableJsonArray array = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
        for (DecimalAttribute object : list) {
            array.addNode(fromObject(object));
        }
        return array;
    }

    public static class ListMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<List<DecimalAttribute>> {

        @Override
        public List<DecimalAttribute> mapObject(SCRATCHJsonRootNode node) {
            return DecimalAttributeMapper.toList(node.getArray());
        }

        @Override
        public String objectToString(List<DecimalAttribute> object) {
            return DecimalAttributeMapper.fromList(object).toString();
        }
    }
}
