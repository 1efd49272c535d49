/*
 * Converts integer attributes between this library's JSON nodes and IntegerAttributeImpl, singly
 * or as lists. toObject reads value with getInt and type with getNullableString; fromObject writes
 * them back with setInt and setString, and the list methods and nested ListMapper repeat this per
 * element.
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
public class IntegerAttributeMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<IntegerAttribute> {

    @Override
    public IntegerAttribute mapObject(SCRATCHJsonRootNode node) {
        // A null object node from the root yields a null attribute.
        return toObject(node.getObject());
    }

    @Override
    public String objectToString(IntegerAttribute object) {
        // Needs a non-null attribute: fromObject returns null for null and toString runs on that
        // result.
        return fromObject(object).toString();
    }

    public static IntegerAttribute toObject(SCRATCHJsonNode jsonNode) {
        if (jsonNode == null) {
            return null;
        }

        IntegerAttributeImpl impl = new IntegerAttributeImpl();
        // Read with getInt rather than a nullable getter, because the field is a primitive int.
        impl.setValue(jsonNode.getInt("value"));
        impl.setType(jsonNode.getNullableString("type"));
        impl.applyDefaults();
        return impl;
    }

    public static List<IntegerAttribute> toList(SCRATCHJsonArray node) {
        if (node == null) {
            return null;
        }

        List<IntegerAttribute> list = new ArrayList<>();
        for (int i = 0; i < node.size(); i++) {
            list.add(toObject(node.getNode(i)));
        }
        // Read-only list in array order; an empty array gives an empty list.
        return Collections.unmodifiableList(list);
    }

    public static SCRATCHJsonNode fromObject(IntegerAttribute object) {
        return fromObject(object, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
    }

    public static SCRATCHJsonNode fromObject(IntegerAttribute object, SCRATCHMutableJsonNode json) {
        // Checked before the null test, so json must be non-null even for a null attribute.
        Validate.notNull(json);

        if (object == null) {
            return null;
        }

        // Written with setInt even when it is 0, since a primitive has no unset state to skip.
        json.setInt("value", object.value());
        json.setString("type", object.type());
        return json;
    }

    public static SCRATCHJsonArray fromList(List<IntegerAttribute> list) {
        if (list == null) {
            return null;
        }

        SCRATCHMutableJsonArray array = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
        for (IntegerAttribute object : list) {
            // One fresh node per attribute, in list order.
            array.addNode(fromObject(object));
        }
        return array;
    }

    public static class ListMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<List<IntegerAttribute>> {

        @Override
        public List<IntegerAttribute> mapObject(SCRATCHJsonRootNode node) {
            return IntegerAttributeMapper.toList(node.getArray());
        }

        @Override
        public String objectToString(List<IntegerAttribute> object) {
            return IntegerAttributeMapper.fromList(object).toString();
        }
    }
}
