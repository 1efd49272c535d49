/*
 * Serializes StringArrayAttribute values to and from the SCRATCH JSON tree under the keys "value"
 * and "type". The string list goes through SCRATCHJsonMapperImpl's list and array helpers, and the
 * type goes through getNullableString and setString. The instance methods handle an object root
 * and ListMapper handles an array root. Both delegate to the static toObject/fromObject and
 * toList/fromList helpers.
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
public class StringArrayAttributeMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<StringArrayAttribute> {

    @Override
    public StringArrayAttribute mapObject(SCRATCHJsonRootNode node) {
        return toObject(node.getObject());
    }

    @Override
    public String objectToString(StringArrayAttribute object) {
        return fromObject(object).toString();
    }

    /**
     * A null node gives null; otherwise a new impl receives the list and the type, then
     * applyDefaults runs and leaves both as parsed.
     */
    public static StringArrayAttribute toObject(SCRATCHJsonNode jsonNode) {
        if (jsonNode == null) {
            return null;
        }

        StringArrayAttributeImpl impl = new StringArrayAttributeImpl();
        impl.setValue(SCRATCHJsonMapperImpl.jsonArrayToStringList(jsonNode.getJsonArray("value")));
        impl.setType(jsonNode.getNullableString("type"));
        impl.applyDefaults();
        return impl;
    }

    /**
     * Produces one toObject result per array index, in order, wrapped as an unmodifiable list.
     */
    public static List<StringArrayAttribute> toList(SCRATCHJsonArray node) {
        if (node == null) {
            return null;
        }

        List<StringArrayAttribute> list = new ArrayList<>();
        for (int i = 0; i < node.size(); i++) {
            list.add(toObject(node.getNode(i)));
        }
        return Collections.unmodifiableList(list);
    }

    public static SCRATCHJsonNode fromObject(StringArrayAttribute object) {
        return fromObject(object, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
    }

    /**
     * json must pass Validate.notNull even when object is null; when object is non-null, both keys
     * are written into json and the same node is returned.
     */
    public static SCRATCHJsonNode fromObject(StringArrayAttribute object, SCRATCHMutableJsonNode json) {
        Validate.notNull(json);

        if (object == null) {
            return null;
        }

        json.setJsonArray("value", SCRATCHJsonMapperImpl.stringListToJsonArray(object.value()));
        json.setString("type", object.type());
        return json;
    }

    /**
     * Creates a new array from the configured factory and appends one fresh node per element; a
     * null list returns null.
     */
    public static SCRATCHJsonArray fromList(List<StringArrayAttribute> list) {
        if (list == null) {
            return null;
        }

        SCRATCHMutableJsonArray array = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
        for (StringArrayAttribute object : list) {
            array.addNode(fromObject(object));
        }
        return array;
    }

    public static class ListMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<List<StringArrayAttribute>> {

        @Override
        public List<StringArrayAttribute> mapObject(SCRATCHJsonRootNode node) {
            return StringArrayAttributeMapper.toList(node.getArray());
        }

        @Override
        public String objectToString(List<StringArrayAttribute> object) {
            return StringArrayAttributeMapper.fromList(object).toString();
        }
    }
}
