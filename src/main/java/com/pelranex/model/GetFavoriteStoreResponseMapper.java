/*
 * Converts favorite-store responses between this library's JSON nodes and
 * GetFavoriteStoreResponseImpl objects, singly or as lists. The HTTP mapper entry points read a
 * root object or array and hand off to the static toObject and toList, while writing goes through
 * fromObject and fromList. The only key read and written is storeId.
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
public class GetFavoriteStoreResponseMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<GetFavoriteStoreResponse> {

    @Override
    public GetFavoriteStoreResponse mapObject(SCRATCHJsonRootNode node) {
        // If the root's object node comes back null, toObject turns it into a null response rather
        // than an empty one.
        return toObject(node.getObject());
    }

    @Override
    public String objectToString(GetFavoriteStoreResponse object) {
        // Needs a non-null response, because fromObject returns null for null and toString is then
        // called on it.
        return fromObject(object).toString();
    }

    public static GetFavoriteStoreResponse toObject(SCRATCHJsonNode jsonNode) {
        if (jsonNode == null) {
            return null;
        }

        GetFavoriteStoreResponseImpl impl = new GetFavoriteStoreResponseImpl();
        impl.setStoreId(jsonNode.getNullableString("storeId"));
        // Runs after the store id is set, so whatever applyDefaults does sees the parsed value.
        impl.applyDefaults();
        return impl;
    }

    public static List<GetFavoriteStoreResponse> toList(SCRATCHJsonArray node) {
        if (node == null) {
            return null;
        }

        List<GetFavoriteStoreResponse> list = new ArrayList<>();
        for (int i = 0; i < node.size(); i++) {
            list.add(toObject(node.getNode(i)));
        }
        // Read-only list in array order; each element goes through toObject on its own.
        return Collections.unmodifiableList(list);
    }

    public static SCRATCHJsonNode fromObject(GetFavoriteStoreResponse object) {
        return fromObject(object, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
    }

    public static SCRATCHJsonNode fromObject(GetFavoriteStoreResponse object, SCRATCHMutableJsonNode json) {
        // Checked before the null-object test, so json must be non-null even when object is null.
        Validate.notNull(json);

        if (object == null) {
            return null;
        }

        json.setString("storeId", object.storeId());
        return json;
    }

    public static SCRATCHJsonArray fromList(List<GetFavoriteStoreResponse> list) {
        if (list == null) {
            return null;
        }

        SCRATCHMutableJsonArray array = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
        for (GetFavoriteStoreResponse object : list) {
            // Each response is serialized into its own fresh node through the one-argument
            // fromObject.
            array.addNode(fromObject(object));
        }
        return array;
    }

    public static class ListMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<List<GetFavoriteStoreResponse>> {

        @Override
        public List<GetFavoriteStoreResponse> mapObject(SCRATCHJsonRootNode node) {
            return GetFavoriteStoreResponseMapper.toList(node.getArray());
        }

        @Override
        public String objectToString(List<GetFavoriteStoreResponse> object) {
            return GetFavoriteStoreResponseMapper.fromList(object).toString();
        }
    }
}
