/*
 * Converts DateAttribute objects to and from JSON nodes with "value" and "type" string keys, for
 * single objects and for lists. Reading goes through toObject, which fills a new
 * DateAttributeImpl. Writing goes through fromObject, which sets both keys on a mutable node. The
 * instance methods and ListMapper only unwrap the root node or turn the result into text, leaving
 * the field work to these static methods. A key renamed in toObject must be renamed in fromObject
 * too, or a round trip loses that field.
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
public class DateAttributeMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<DateAttribute> {

    @Override
    public DateAttribute mapObject(SCRATCHJsonRootNode node) {
        return toObject(node.getObject());
    }

    @Override
    public String objectToString(DateAttribute object) {
        return fromObject(object).toString();
    }

    public static DateAttribute toObject(SCRATCHJsonNode jsonNode) {
        if (jsonNode == null) {
            return null;
        }

        // applyDefaults runs after both setters, so it sees the values just read before the object
        // is returned.
        DateAttributeImpl impl = new DateAttributeImpl();
        impl.setValue(jsonNode.getNullableString("value"));
        impl.setType(jsonNode.getNullableString("type"));
        impl.applyDefaults();
        return impl;
    }

    public static List<DateAttribute> toList(SCRATCHJsonArray node) {
        if (node == null) {
            return null;
        }

        List<DateAttribute> list = new ArrayList<>();
        // One entry is added per array index, so the result has the same size and order as the
        // array. The returned list can't be modified.
        for (int i = 0; i < node.size(); i++) {
            list.add(toObject(node.getNode(i)));
        }
        return Collections.unmodifiableList(list);
    }

    public static SCRATCHJsonNode fromObject(DateAttribute object) {
        return fromObject(object, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
    }

    public static SCRATCHJsonNode fromObject(DateAttribute object, SCRATCHMutableJsonNode json) {
        // The check on json comes before the null test on object, so a null target is caught even
        // when there is nothing to write.
        Validate.notNull(json);

        if (object == null) {
            return null;
        }

        json.setString("value", object.value());
        json.setString("type", object.type());
        return json;
    }

    public static SCRATCHJsonArray fromList(List<DateAttribute> list) {
        if (list == null) {
            return null;
        }

        SCRATCHMutableJsonArray array = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
        for (DateAttribute object : list) {
            array.addNode(fromObject(object));
        }
        return array;
    }

    public static class ListMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<List<DateAttribute>> {

        @Override
        public List<DateAttribute> mapObject(SCRATCHJsonRootNode node) {
            return DateAttributeMapper.toList(node.getArray());
        }

        @Override
        public String objectToString(List<DateAttribute> object) {
            return DateAttributeMapper.fromList(object).toString();
        }
    }
}
