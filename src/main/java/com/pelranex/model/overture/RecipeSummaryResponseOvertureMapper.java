/*
 * Maps a response body whose only member is a "recipes" array, handing each element to
 * RecipeSummaryOvertureMapper in both directions. mapObject reads the root as one such object, and
 * ListMapper reads it as an array of them. The static methods return null for a null node or list,
 * and lists keep their order in an unmodifiable result.
 */
package com.pelranex.model.overture;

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
public class RecipeSummaryResponseOvertureMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<RecipeSummaryResponseOverture> {

    @Override
    public RecipeSummaryResponseOverture mapObject(SCRATCHJsonRootNode node) {
        return toObject(node.getObject());
    }

    @Override
    public String objectToString(RecipeSummaryResponseOverture object) {
        return fromObject(object).toString();
    }

    public static RecipeSummaryResponseOverture toObject(SCRATCHJsonNode jsonNode) {
        if (jsonNode == null) {
            return null;
        }

        RecipeSummaryResponseOvertureImpl impl = new RecipeSummaryResponseOvertureImpl();
        // If getJsonArray yields null, recipes stays null rather than empty, because toList
        // returns null for a null array.
        impl.setRecipes(RecipeSummaryOvertureMapper.toList(jsonNode.getJsonArray("recipes")));
        impl.applyDefaults();
        return impl;
    }

    /**
     * Maps bodies in index order. For example, two bodies with 3 and 0 recipes give a 2-entry list
     * whose second entry holds an empty recipes list.
     */
    public static List<RecipeSummaryResponseOverture> toList(SCRATCHJsonArray node) {
        if (node == null) {
            return null;
        }

        List<RecipeSummaryResponseOverture> list = new ArrayList<>();
        for (int i = 0; i < node.size(); i++) {
            list.add(toObject(node.getNode(i)));
        }
        return Collections.unmodifiableList(list);
    }

    public static SCRATCHJsonNode fromObject(RecipeSummaryResponseOverture object) {
        return fromObject(object, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
    }

    /**
     * json is validated before object, so a target is needed even when object is null.
     */
    public static SCRATCHJsonNode fromObject(RecipeSummaryResponseOverture object, SCRATCHMutableJsonNode json) {
        Validate.notNull(json);

        if (object == null) {
            return null;
        }

        // Writes only "recipes", the one member toObject reads.
        json.setJsonArray("recipes", RecipeSummaryOvertureMapper.fromList(object.recipes()));
        return json;
    }

    public static SCRATCHJsonArray fromList(List<RecipeSummaryResponseOverture> list) {
        if (list == null) {
            return null;
        }

        SCRATCHMutableJsonArray array = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
        for (RecipeSummaryResponseOverture object : list) {
            array.addNode(fromObject(object));
        }
        return array;
    }

    public static class ListMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<List<RecipeSummaryResponseOverture>> {

        @Override
        public List<RecipeSummaryResponseOverture> mapObject(SCRATCHJsonRootNode node) {
            return RecipeSummaryResponseOvertureMapper.toList(node.getArray());
        }

        @Override
        public String objectToString(List<RecipeSummaryResponseOverture> object) {
            return RecipeSummaryResponseOvertureMapper.fromList(object).toString();
        }
    }
}
