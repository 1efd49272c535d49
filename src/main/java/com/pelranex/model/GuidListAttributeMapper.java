/*
 * Converts id-list attributes between this library's JSON nodes and GuidListAttributeImpl, singly
 * or as lists. toObject reads the value array through the string-list helper and type as a string;
 * fromObject writes the same two keys back, and the list methods apply this per element. The
 * nested ListMapper is the HTTP entry point for a root array.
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
public class GuidListAttributeMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<GuidListAttribute> {

    @Override
    public GuidListAttribute mapObject(SCRATCHJsonRootNode node) {
        // A null object node from the root becomes a null attribute.
        return toObject(node.getObject());
    }

    @Override
    public String objectToString(GuidListAttribute object) {
        // The attribute must be non-null: fromObject returns null for null and toString runs on
        // that result.
        return fromObject(object).toString();
    }

    public static GuidListAttribute toObject(SCRATCHJsonNode jsonNode) {
        if (jsonNode == null) {
            return null;
        }

        GuidListAttributeImpl impl = new GuidListAttributeImpl();
        impl.setValue(SCRATCHJsonMapperImpl.jsonArrayToStringList(jsonNode.getJsonArray("value")));
        impl.setType(jsonNode.getNullableString("type"));
        impl.applyDefaults();
        return impl;
    }

    public static List<GuidListAttribute> toList(SCRATCHJsonArray node) {
        if (node == null) {
            return null;
        }

        List<GuidListAttribute> list = new ArrayList<>();
        for (int i = 0; i < node.size(); i++) {
            list.add(toObject(node.getNode(i)));
        }
        // Read-only and in array order; an empty array yields an empty list.
        return Collections.unmodifiableList(list);
    }

    public static SCRATCHJsonNode fromObject(GuidListAttribute object) {
        return fromObject(object, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
    }

    public static SCRATCHJsonNode fromObject(GuidListAttribute object, SCRATCHMutableJsonNode json) {
        // Checked ahead of the null test, so json must be non-null even for a null attribute.
        Validate.notNull(json);

        if (object == null) {
            return null;
        }

        // The list is turned into a JSON array by the library helper and stored under value,
        // beside type.
        json.setJsonArray("value", SCRATCHJsonMapperImpl.stringListToJsonArray(object.value()));
        json.setString("type", object.type());
        return json;
    }

    public static SCRATCHJsonArray fromList(List<GuidListAttribute> list) {
        if (list == null) {
            return null;
        }

        SCRATCHMutableJsonArray array = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
        for (GuidListAttribute object : list) {
            // Each attribute gets its own fresh node, in list order.
            array.addNode(fromObject(object));
        }
        return array;
    }

    public static class ListMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<List<GuidListAttribute>> {

        @Override
        public List<GuidListAttribute> mapObject(SCRATCHJsonRootNode node) {
            return GuidListAttributeMapper.toList(node.getArray());
        }

        @Override
        public String objectToString(List<GuidListAttribute> object) {
            return GuidListAttributeMapper.fromList(object).toString();
        }
    }
}
