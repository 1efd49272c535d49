/*
 * Converts OfferedService values between objects and SCRATCH JSON. It is the innermost step of the
 * service chain: OfferedServiceGroupMapper calls its toList and fromList for each group's
 * "services" array. It reads and writes only an int "id" and a string "name". Parsing builds an
 * OfferedServiceImpl and ends with applyDefaults, and writing fills a mutable node from the
 * configured factory. ListMapper handles a top-level array of services.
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
public class OfferedServiceMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<OfferedService> {

    @Override
    public OfferedService mapObject(SCRATCHJsonRootNode node) {
        // A null from getObject propagates as a null result.
        return toObject(node.getObject());
    }

    @Override
    public String objectToString(OfferedService object) {
        // The object must not be null: fromObject returns null for it, and toString would then
        // throw.
        return fromObject(object).toString();
    }

    public static OfferedService toObject(SCRATCHJsonNode jsonNode) {
        if (jsonNode == null) {
            return null;
        }

        OfferedServiceImpl impl = new OfferedServiceImpl();
        // id uses getInt rather than a nullable getter, unlike name; how a missing key is handled
        // is up to the JSON library.
        impl.setId(jsonNode.getInt("id"));
        impl.setName(jsonNode.getNullableString("name"));
        // Example: {"id":12,"name":"Tire swap"} sets id 12 and name Tire swap before applyDefaults
        // runs.
        impl.applyDefaults();
        return impl;
    }

    public static List<OfferedService> toList(SCRATCHJsonArray node) {
        if (node == null) {
            return null;
        }

        // Entries follow array order, and the returned view is unmodifiable.
        List<OfferedService> list = new ArrayList<>();
        for (int i = 0; i < node.size(); i++) {
            list.add(toObject(node.getNode(i)));
        }
        return Collections.unmodifiableList(list);
    }

    public static SCRATCHJsonNode fromObject(OfferedService object) {
        return fromObject(object, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
    }

    public static SCRATCHJsonNode fromObject(OfferedService object, SCRATCHMutableJsonNode json) {
        // json is validated before the null-object check.
        Validate.notNull(json);

        if (object == null) {
            return null;
        }

        // The keys match those read in toObject, so a node written here can be read back by it.
        json.setInt("id", object.id());
        json.setString("name", object.name());
        return json;
    }

    public static SCRATCHJsonArray fromList(List<OfferedService> list) {
        if (list == null) {
            return null;
        }

        SCRATCHMutableJsonArray array = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
        // A null element yields a null node that is handed to addNode.
        for (OfferedService object : list) {
            array.addNode(fromObject(object));
        }
        return array;
    }

    /**
     * Maps a root JSON array of services to an unmodifiable list and back.
     */
    public static class ListMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<List<OfferedService>> {

        @Override
        public List<OfferedService> mapObject(SCRATCHJsonRootNode node) {
            return OfferedServiceMapper.toList(node.getArray());
        }

        @Override
        public String objectToString(List<OfferedService> object) {
            // Throws on a null list, because fromList returns null.
            return OfferedServiceMapper.fromList(object).toString();
        }
    }
}
