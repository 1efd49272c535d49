/*
 * Converts carts requests between this library's JSON nodes and GetCartsRequestImpl objects, one
 * at a time or as lists. The instance methods plug into the HTTP JSON mapper base class and hand
 * off to the static helpers; toObject reads the cultureName key and fromObject writes the same key
 * back, so the one field goes both ways under one name.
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
public class GetCartsRequestMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<GetCartsRequest> {

    @Override
    public GetCartsRequest mapObject(SCRATCHJsonRootNode node) {
        // Reads the root as an object; if that yields null, toObject returns null as well.
        return toObject(node.getObject());
    }

    @Override
    public String objectToString(GetCartsRequest object) {
        // Needs a non-null object: fromObject returns null for null, and toString is called on
        // that result.
        return fromObject(object).toString();
    }

    public static GetCartsRequest toObject(SCRATCHJsonNode jsonNode) {
        if (jsonNode == null) {
            return null;
        }

        GetCartsRequestImpl impl = new GetCartsRequestImpl();
        impl.setCultureName(jsonNode.getNullableString("cultureName"));
        impl.applyDefaults();
        return impl;
    }

    public static List<GetCartsRequest> toList(SCRATCHJsonArray node) {
        if (node == null) {
            return null;
        }

        List<GetCartsRequest> list = new ArrayList<>();
        for (int i = 0; i < node.size(); i++) {
            list.add(toObject(node.getNode(i)));
        }
        // Wrapped as unmodifiable, so callers get a read-only list in the JSON array's order; an
        // empty array yields an empty list.
        return Collections.unmodifiableList(list);
    }

    public static SCRATCHJsonNode fromObject(GetCartsRequest object) {
        return fromObject(object, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
    }

    public static SCRATCHJsonNode fromObject(GetCartsRequest object, SCRATCHMutableJsonNode json) {
        // The target node is checked before the null-object test, so even a null object needs a
        // non-null json argument.
        Validate.notNull(json);

        if (object == null) {
            return null;
        }

        json.setString("cultureName", object.cultureName());
        return json;
    }

    public static SCRATCHJsonArray fromList(List<GetCartsRequest> list) {
        if (list == null) {
            return null;
        }

        SCRATCHMutableJsonArray array = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
        for (GetCartsRequest object : list) {
            // Each request is written into its own fresh node through the one-argument fromObject,
            // in list order.
            array.addNode(fromObject(object));
        }
        return array;
    }

    public static class ListMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<List<GetCartsRequest>> {

        @Override
        public List<GetCartsRequest> mapObject(SCRATCHJsonRootNode node) {
            return GetCartsRequestMapper.toList(node.getArray());
        }

        @Override
        public String objectToString(List<GetCartsRequest> object) {
            return GetCartsRequestMapper.fromList(object).toString();
        }
    }
}
