/*
 * Converts FeaturedContentResponse models to and from the SCRATCH JSON tree, passing the "items"
 * array to FeaturedContentMapper for each element. Reading goes from mapObject to toObject, which
 * fills a FeaturedContentResponseImpl and then applies its defaults. Writing goes from
 * objectToString to fromObject, which stores the items array in a mutable node. The nested
 * ListMapper does the same for a top-level JSON array through toList and fromList. A null node,
 * array, model or list yields null at every level.
 */
package com.pelranex.model.pelranex;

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

public class FeaturedContentResponseMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<FeaturedContentResponse> {
    @Override
    public FeaturedContentResponse mapObject(final SCRATCHJsonRootNode rootNode) {
        return toObject(rootNode.getObject());
    }

    @Override
    public String objectToString(final FeaturedContentResponse featuredContentResponse) {
        return fromObject(featuredContentResponse).toString();
    }

    public static FeaturedContentResponse toObject(final SCRATCHJsonNode node) {
        if (node == null) {
            return null;
        }

        final FeaturedContentResponseImpl object = new FeaturedContentResponseImpl();

        object.setItems(FeaturedContentMapper.toList(node.getJsonArray("items")));
        // Called only after the items have been set from JSON, so the defaults act on the parsed
        // state.
        object.applyDefaults();

        return object;
    }

    public static List<FeaturedContentResponse> toList(final SCRATCHJsonArray array) {
        if (array == null) {
            return null;
        }
        List<FeaturedContentResponse> list = new ArrayList<>();
        for (int i = 0; i < array.size(); i++) {
            // A null node becomes a null entry, so the list keeps the array's size and order.
            FeaturedContentResponse object = toObject(array.getNode(i));
            list.add(object);
        }
        // Callers get a read-only list; trying to add or remove entries throws
        // UnsupportedOperationException.
        return Collections.unmodifiableList(list);
    }

    public static SCRATCHJsonNode fromObject(final FeaturedContentResponse featuredContentResponse) {
        return fromObject(featuredContentResponse, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
    }

    public static SCRATCHJsonNode fromObject(final FeaturedContentResponse featuredContentResponse, final SCRATCHMutableJsonNode data) {
        // The target node is checked before the model, so a null target fails even when the model
        // is null.
        Validate.notNull(data);

        if (featuredContentResponse == null) {
            return null;
        }

        // Only the "items" key is written into the supplied node.
        data.setJsonArray("items", FeaturedContentMapper.fromList(featuredContentResponse.items()));

        return data;
    }

    public static SCRATCHJsonArray fromList(final List<FeaturedContentResponse> list) {
        if (list == null) {
            return null;
        }
        SCRATCHMutableJsonArray array = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
        for (FeaturedContentResponse object : list) {
            // A null element yields a null node from fromObject, which is still added at the same
            // position.
            SCRATCHJsonNode node = fromObject(object);
            array.addNode(node);
        }
        return array;
    }

    /**
     * Maps a root JSON array to a list of responses, for endpoints whose body is the bare array.
     */
    public static class ListMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<List<FeaturedContentResponse>> {
        @Override
        public List<FeaturedContentResponse> mapObject(final SCRATCHJsonRootNode rootNode) {
            return FeaturedContentResponseMapper.toList(rootNode.getArray());
        }

        @Override
        public String objectToString(final List<FeaturedContentResponse> featuredContentResponses) {
            return FeaturedContentResponseMapper.fromList(featuredContentResponses).toString();
        }
    }
}
