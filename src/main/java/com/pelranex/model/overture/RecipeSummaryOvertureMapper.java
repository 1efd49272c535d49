/*
 * Converts recipe summaries and their special features to and from SCRATCH JSON nodes. Reading
 * goes from mapObject or toList to toObject, which copies eight string members, passes the
 * "specialFeatures" array to SpecialFeaturesMapper and then calls applyDefaults; writing sends the
 * same members back out through fromObject. RecipeOvertureMapper calls these static methods for
 * related recipes and special features, and RecipeSummaryResponseOvertureMapper calls them for the
 * recipes list, so renaming a member here changes all of those payloads.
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
public class RecipeSummaryOvertureMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<RecipeSummaryOverture> {

    @Override
    public RecipeSummaryOverture mapObject(SCRATCHJsonRootNode node) {
        return toObject(node.getObject());
    }

    @Override
    public String objectToString(RecipeSummaryOverture object) {
        return fromObject(object).toString();
    }

    public static RecipeSummaryOverture toObject(SCRATCHJsonNode jsonNode) {
        if (jsonNode == null) {
            return null;
        }

        // Fields match the interface one to one, all as strings; recipeUrl is the one summary
        // field that Detail does not carry.
        RecipeSummaryOvertureImpl impl = new RecipeSummaryOvertureImpl();
        impl.setImageUrl(jsonNode.getNullableString("imageUrl"));
        impl.setDisplayName(jsonNode.getNullableString("displayName"));
        impl.setId(jsonNode.getNullableString("id"));
        impl.setPrepTime(jsonNode.getNullableString("prepTime"));
        impl.setCookTime(jsonNode.getNullableString("cookTime"));
        impl.setTotalTime(jsonNode.getNullableString("totalTime"));
        impl.setPortions(jsonNode.getNullableString("portions"));
        impl.setRecipeUrl(jsonNode.getNullableString("recipeUrl"));
        impl.setSpecialFeatures(SpecialFeaturesMapper.toList(jsonNode.getJsonArray("specialFeatures")));
        // Runs after every setter, so it works on the fully read summary.
        impl.applyDefaults();
        return impl;
    }

    /**
     * Keeps array order and returns an unmodifiable list; an empty array gives an empty list and a
     * null element node gives a null entry.
     */
    public static List<RecipeSummaryOverture> toList(SCRATCHJsonArray node) {
        if (node == null) {
            return null;
        }

        List<RecipeSummaryOverture> list = new ArrayList<>();
        for (int i = 0; i < node.size(); i++) {
            list.add(toObject(node.getNode(i)));
        }
        return Collections.unmodifiableList(list);
    }

    public static SCRATCHJsonNode fromObject(RecipeSummaryOverture object) {
        return fromObject(object, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
    }

    /**
     * json must be non-null even when object is null; a null object returns null and leaves json
     * untouched.
     */
    public static SCRATCHJsonNode fromObject(RecipeSummaryOverture object, SCRATCHMutableJsonNode json) {
        Validate.notNull(json);

        if (object == null) {
            return null;
        }

        json.setString("imageUrl", object.imageUrl());
        json.setString("displayName", object.displayName());
        json.setString("id", object.id());
        json.setString("prepTime", object.prepTime());
        json.setString("cookTime", object.cookTime());
        json.setString("totalTime", object.totalTime());
        json.setString("portions", object.portions());
        json.setString("recipeUrl", object.recipeUrl());
        // A null specialFeatures list converts to null before it is set.
        json.setJsonArray("specialFeatures", SpecialFeaturesMapper.fromList(object.specialFeatures()));
        return json;
    }

    public static SCRATCHJsonArray fromList(List<RecipeSummaryOverture> list) {
        if (list == null) {
            return null;
        }

        SCRATCHMutableJsonArray array = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
        for (RecipeSummaryOverture object : list) {
            array.addNode(fromObject(object));
        }
        return array;
    }

    /**
     * Handles a root that is an array of summaries, delegating to the outer static list methods.
     */
    public static class ListMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<List<RecipeSummaryOverture>> {

        @Override
        public List<RecipeSummaryOverture> mapObject(SCRATCHJsonRootNode node) {
            return RecipeSummaryOvertureMapper.toList(node.getArray());
        }

        @Override
        public String objectToString(List<RecipeSummaryOverture> object) {
            return RecipeSummaryOvertureMapper.fromList(object).toString();
        }
    }

    /**
     * Maps the name-and-image pairs. RecipeOvertureMapper.DetailMapper uses it as well, so both
     * payloads share this layout.
     */
    public static class SpecialFeaturesMapper {
        public static RecipeSummaryOverture.SpecialFeatures toObject(SCRATCHJsonNode jsonNode) {
            if (jsonNode == null) {
                return null;
            }

            RecipeSummaryOvertureImpl.SpecialFeaturesImpl impl = new RecipeSummaryOvertureImpl.SpecialFeaturesImpl();
            impl.setImageUrl(jsonNode.getNullableString("imageUrl"));
            impl.setDisplayName(jsonNode.getNullableString("displayName"));
            impl.applyDefaults();
            return impl;
        }

        /**
         * Same order and null rules as the outer toList, with an unmodifiable result.
         */
        public static List<RecipeSummaryOverture.SpecialFeatures> toList(SCRATCHJsonArray node) {
            if (node == null) {
                return null;
            }

            List<RecipeSummaryOverture.SpecialFeatures> list = new ArrayList<>();
            for (int i = 0; i < node.size(); i++) {
                list.add(toObject(node.getNode(i)));
            }
            return Collections.unmodifiableList(list);
        }

        public static SCRATCHJsonNode fromObject(RecipeSummaryOverture.SpecialFeatures object) {
            return fromObject(object, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
        }

        public static SCRATCHJsonNode fromObject(RecipeSummaryOverture.SpecialFeatures object, SCRATCHMutableJsonNode json) {
            Validate.notNull(json);

            if (object == null) {
                return null;
            }

            json.setString("imageUrl", object.imageUrl());
            json.setString("displayName", object.displayName());
            return json;
        }

        /**
         * One node per feature in list order; a null list gives null.
         */
        public static SCRATCHJsonArray fromList(List<RecipeSummaryOverture.SpecialFeatures> list) {
            if (list == null) {
                return null;
            }

            SCRATCHMutableJsonArray array = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
            for (RecipeSummaryOverture.SpecialFeatures object : list) {
                array.addNode(fromObject(object));
            }
            return array;
        }
    }
}
