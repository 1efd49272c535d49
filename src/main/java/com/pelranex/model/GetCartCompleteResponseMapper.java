/*
 * Converts the complete shopping-list response between JSON and GetCartCompleteResponseImpl,
 * passing the nested cart to CartMapper in both directions. toObject and fromObject each handle
 * one response under the key shoppingList. The list methods loop over them, and ListMapper applies
 * them to a root array.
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
public class GetCartCompleteResponseMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<GetCartCompleteResponse> {

    @Override
    public GetCartCompleteResponse mapObject(SCRATCHJsonRootNode node) {
        return toObject(node.getObject());
    }

    @Override
    public String objectToString(GetCartCompleteResponse object) {
        // A null object makes fromObject return null, so the toString call would throw
        // NullPointerException; callers must pass a response.
        return fromObject(object).toString();
    }

    public static GetCartCompleteResponse toObject(SCRATCHJsonNode jsonNode) {
        if (jsonNode == null) {
            return null;
        }

        GetCartCompleteResponseImpl impl = new GetCartCompleteResponseImpl();
        // The key here is camelCase, unlike the snake_case keys of the flyer mapper. Whatever
        // CartMapper.toObject returns for the nested node, null included, is stored as is.
        impl.setShoppingList(CartMapper.toObject(jsonNode.getJsonNode("shoppingList")));
        impl.applyDefaults();
        return impl;
    }

    public static List<GetCartCompleteResponse> toList(SCRATCHJsonArray node) {
        if (node == null) {
            return null;
        }

        List<GetCartCompleteResponse> list = new ArrayList<>();
        for (int i = 0; i < node.size(); i++) {
            list.add(toObject(node.getNode(i)));
        }
        // Each array element becomes one response in the same order, and the result cannot be
        // modified.
        return Collections.unmodifiableList(list);
    }

    public static SCRATCHJsonNode fromObject(GetCartCompleteResponse object) {
        return fromObject(object, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
    }

    public static SCRATCHJsonNode fromObject(GetCartCompleteResponse object, SCRATCHMutableJsonNode json) {
        // Runs before the null test on object, so json is checked even when the method will return
        // null.
        Validate.notNull(json);

        if (object == null) {
            return null;
        }

        // The cart goes through CartMapper.fromObject and is set under the same shoppingList key
        // that toObject reads.
        json.setJsonNode("shoppingList", CartMapper.fromObject(object.shoppingList()));
        return json;
    }

    public static SCRATCHJsonArray fromList(List<GetCartCompleteResponse> list) {
        if (list == null) {
            return null;
        }

        SCRATCHMutableJsonArray array = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
        for (GetCartCompleteResponse object : list) {
            array.addNode(fromObject(object));
        }
        return array;
    }

    public static class ListMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<List<GetCartCompleteResponse>> {

        @Override
        public List<GetCartCompleteResponse> mapObject(SCRATCHJsonRootNode node) {
            return GetCartCompleteResponseMapper.toList(node.getArray());
        }

        @Override
        public String objectToString(List<GetCartCompleteResponse> object) {
            return GetCartCompleteResponseMapper.fromList(object).toString();
        }
    }
}
