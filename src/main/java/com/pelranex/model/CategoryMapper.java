/*
 * Converts Category objects to and from JSON, reading and writing the same four keys so that
 * fromObject output can be fed back into toObject. The instance methods mapObject and
 * objectToString are thin entry points over the static toObject and fromObject, and the list
 * helpers loop over those. ListMapper applies the same conversion when the root is an array. No
 * state is kept between calls, so a single instance can be reused.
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
public class CategoryMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<Category> {

    /**
     * Expects the root to hold a JSON object; array roots go through ListMapper instead.
     */
    @Override
    public Category mapObject(SCRATCHJsonRootNode node) {
        return toObject(node.getObject());
    }

    /**
     * Expects a non-null object, because fromObject returns null for null input and toString is
     * then called on that result.
     */
    @Override
    public String objectToString(Category object) {
        return fromObject(object).toString();
    }

    /**
     * Fills a fresh CategoryImpl from the id, displayName, internalName and floorPlanOrder keys,
     * and returns null for a null node. For
     * {"id":"a","displayName":"B","internalName":"c","floorPlanOrder":3}, the result reports
     * floorPlanOrder() == 3.
     */
    public static Category toObject(SCRATCHJsonNode jsonNode) {
        if (jsonNode == null) {
            return null;
        }

        CategoryImpl impl = new CategoryImpl();
        impl.setId(jsonNode.getNullableString("id"));
        impl.setDisplayName(jsonNode.getNullableString("displayName"));
        impl.setInternalName(jsonNode.getNullableString("internalName"));
        impl.setFloorPlanOrder(jsonNode.getInt("floorPlanOrder"));
        // Runs only after all four setters, so it sees every parsed value.
        impl.applyDefaults();
        return impl;
    }

    public static List<Category> toList(SCRATCHJsonArray node) {
        if (node == null) {
            return null;
        }

        List<Category> list = new ArrayList<>();
        for (int i = 0; i < node.size(); i++) {
            list.add(toObject(node.getNode(i)));
        }
        // The list is read-only, and any index whose node is null becomes a null entry.
        return Collections.unmodifiableList(list);
    }

    public static SCRATCHJsonNode fromObject(Category object) {
        return fromObject(object, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
    }

    /**
     * Writes into the caller's node and returns that same node. json is validated before object is
     * tested, so the check applies even when object is null; a null object returns null and leaves
     * json untouched.
     */
    public static SCRATCHJsonNode fromObject(Category object, SCRATCHMutableJsonNode json) {
        Validate.notNull(json);

        if (object == null) {
            return null;
        }

        json.setString("id", object.id());
        json.setString("displayName", object.displayName());
        json.setString("internalName", object.internalName());
        json.setInt("floorPlanOrder", object.floorPlanOrder());
        return json;
    }

    public static SCRATCHJsonArray fromList(List<Category> list) {
        if (list == null) {
            return null;
        }

        SCRATCHMutableJsonArray array = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
        for (Category object : list) {
            array.addNode(fromObject(object));
        }
        return array;
    }

    public static class ListMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<List<Category>> {

        @Override
        public List<Category> mapObject(SCRATCHJsonRootNode node) {
            return CategoryMapper.toList(node.getArray());
        }

        @Override
        public String objectToString(List<Category> object) {
            return CategoryMapper.fromList(object).toString();
        }
    }
}
