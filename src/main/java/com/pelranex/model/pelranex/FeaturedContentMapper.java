/*
 * Converts between JSON nodes and FeaturedContent values in both directions, for single objects
 * and for arrays. The instance methods adapt the framework's bidirectional mapper by delegating to
 * the static helpers, and ListMapper does the same for whole lists. Reading fills a fresh
 * FeaturedContentImpl from four string keys, and writing sets the same keys on a mutable node.
 * Each static entry point returns null for null input.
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

public class FeaturedContentMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<FeaturedContent> {

    public FeaturedContent mapObject(SCRATCHJsonRootNode rootNode) {
        return FeaturedContentMapper.toObject(rootNode.getObject());
    }

    @Override
    public String objectToString(FeaturedContent object) {
        return FeaturedContentMapper.fromObject(object).toString();
    }

    public static FeaturedContent toObject(SCRATCHJsonNode node) {

        if(node == null) {
            return null;
        }

        FeaturedContentImpl builder = new FeaturedContentImpl();

        // An absent or null key leaves the property null. The web identifier is read from the key
        // webGUID, which is cased differently from the property name, and fromObject writes that
        // same key back, so the two must change together.
        builder.setImageUrl(node.getNullableString("imageUrl"));
        builder.setDisplayName(node.getNullableString("displayName"));
        builder.setContentUrl(node.getNullableString("contentUrl"));
        builder.setWebGuid(node.getNullableString("webGUID"));


        // The return value is ignored because applyDefaults works on the instance in place.
        builder.applyDefaults();

        return builder;
    }

    /**
     * Keeps element order and returns an unmodifiable list; an empty array gives an empty list.
     */
    public static List<FeaturedContent> toList(SCRATCHJsonArray array) {

        if(array == null) {
            return null;
        }

        List<FeaturedContent> list = new ArrayList<>();
        int size = array.size();
        for(int i = 0; i < size; i++) {
            SCRATCHJsonNode node = array.getNode(i);
            FeaturedContent object = FeaturedContentMapper.toObject(node);
            list.add(object);
        }

        return Collections.unmodifiableList(list);
    }

    public static SCRATCHJsonNode fromObject(FeaturedContent object) {
        return FeaturedContentMapper.fromObject(object, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
    }

    /**
     * The node is checked before the object, so a null node fails even when the object is null.
     * The fields are written onto the given node, and that same node is returned.
     */
    public static SCRATCHJsonNode fromObject(FeaturedContent object, SCRATCHMutableJsonNode mutableNode) {
        Validate.notNull(mutableNode);

        if(object == null) {
            return null;
        }

        mutableNode.setString("imageUrl", object.imageUrl());
        mutableNode.setString("displayName", object.displayName());
        mutableNode.setString("contentUrl", object.contentUrl());
        mutableNode.setString("webGUID", object.webGuid());

        return mutableNode;
    }

    /**
     * Each item gets its own new node from fromObject, appended in list order.
     */
    public static SCRATCHJsonArray fromList(List<FeaturedContent> objects) {

        if(objects == null) {
            return null;
        }

        SCRATCHMutableJsonArray array = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();

        for(FeaturedContent item: objects) {
            array.addNode(FeaturedContentMapper.fromObject(item));
        }

        return array;
    }

    public static class ListMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<List<FeaturedContent>> {

        public List<FeaturedContent> mapObject(SCRATCHJsonRootNode rootNode) {
            return FeaturedContentMapper.toList(rootNode.getArray());
        }

        @Override
        public String objectToString(List<FeaturedContent> object) {
            return FeaturedContentMapper.fromList(object).toString();
        }
    }
}
