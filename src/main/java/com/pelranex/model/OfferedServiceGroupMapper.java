/*
 * Maps an OfferedServiceGroup to and from JSON with a "name" string and a nested "services" array.
 * Reading fills an OfferedServiceGroupImpl from "name" and from the array passed to
 * OfferedServiceMapper.toList, then calls applyDefaults. Writing emits the same two keys, with the
 * services going through OfferedServiceMapper.fromList. The instance methods and ListMapper plug
 * these static conversions into the framework's mapper type, for a single object or a top-level
 * array.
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
public class OfferedServiceGroupMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<OfferedServiceGroup> {

    @Override
    public OfferedServiceGroup mapObject(SCRATCHJsonRootNode node) {
        // Reads the root as an object; if getObject yields null, the result is null.
        return toObject(node.getObject());
    }

    @Override
    public String objectToString(OfferedServiceGroup object) {
        // Requires a non-null group: fromObject returns null for null, and calling toString on
        // that throws.
        return fromObject(object).toString();
    }

    public static OfferedServiceGroup toObject(SCRATCHJsonNode jsonNode) {
        if (jsonNode == null) {
            return null;
        }

        OfferedServiceGroupImpl impl = new OfferedServiceGroupImpl();
        impl.setName(jsonNode.getNullableString("name"));
        // Example: {"name":"Car care","services":[{"id":3,"name":"Wash"}]} gives the setters the
        // name Car care and a one-element list whose service has id 3.
        impl.setServices(OfferedServiceMapper.toList(jsonNode.getJsonArray("services")));
        // applyDefaults is called exactly once, after both setters.
        impl.applyDefaults();
        return impl;
    }

    public static List<OfferedServiceGroup> toList(SCRATCHJsonArray node) {
        if (node == null) {
            return null;
        }

        // Keeps the array's order, and the wrapper returned below rejects changes.
        List<OfferedServiceGroup> list = new ArrayList<>();
        for (int i = 0; i < node.size(); i++) {
            list.add(toObject(node.getNode(i)));
        }
        return Collections.unmodifiableList(list);
    }

    public static SCRATCHJsonNode fromObject(OfferedServiceGroup object) {
        // Writes into a new mutable node from the configured factory.
        return fromObject(object, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
    }

    public static SCRATCHJsonNode fromObject(OfferedServiceGroup object, SCRATCHMutableJsonNode json) {
        // json is checked before object, so this check runs even for a null group.
        Validate.notNull(json);

        if (object == null) {
            return null;
        }

        json.setString("name", object.name());
        // A null services list makes OfferedServiceMapper.fromList return null, and that null is
        // passed to setJsonArray unchanged.
        json.setJsonArray("services", OfferedServiceMapper.fromList(object.services()));
        return json;
    }

    public static SCRATCHJsonArray fromList(List<OfferedServiceGroup> list) {
        if (list == null) {
            return null;
        }

        // Element order is kept, and a null group yields a null node for addNode.
        SCRATCHMutableJsonArray array = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
        for (OfferedServiceGroup object : list) {
            array.addNode(fromObject(object));
        }
        return array;
    }

    /**
     * Variant for a body that is a JSON array of groups rather than a single object.
     */
    public static class ListMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<List<OfferedServiceGroup>> {

        @Override
        public List<OfferedServiceGroup> mapObject(SCRATCHJsonRootNode node) {
            return OfferedServiceGroupMapper.toList(node.getArray());
        }

        @Override
        public String objectToString(List<OfferedServiceGroup> object) {
            // Needs a non-null list, because fromList returns null for null.
            return OfferedServiceGroupMapper.fromList(object).toString();
        }
    }
}
