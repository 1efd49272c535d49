/*
 * Converts RecipeImpressionData to and from JSON with the keys "recipeName" and "recipeId", one
 * object at a time through the static helpers or as a list through ListMapper. Reading builds a
 * RecipeImpressionDataImpl and validates it, so a missing or null key raises
 * IllegalStateException. Writing copies both getters into a mutable node from the configured JSON
 * factory. The static helpers map a null object, node or list to null, except that the
 * two-argument fromObject checks its target node first.
 */
package com.pelranex.viewmodel.recipe.cells;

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

/**
 * The JSON mapper for "RecipeImpressionData".
 */
public class RecipeImpressionDataMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<RecipeImpressionData> {
    @Override
    public RecipeImpressionData mapObject(SCRATCHJsonRootNode node) {
        return toObject(node.getObject());
    }

    @Override
    public String objectToString(RecipeImpressionData object) {
        return fromObject(object).toString();
    }

    public static RecipeImpressionData toObject(SCRATCHJsonNode node) {
        if (node == null) {
            return null;
        }
        RecipeImpressionDataImpl object = new RecipeImpressionDataImpl();
        // getNullableString lets an absent key read as null; the null check comes two lines later.
        object.setRecipeName(node.getNullableString("recipeName"));
        object.setRecipeId(node.getNullableString("recipeId"));
        object.applyDefaults();
        // Throws IllegalStateException naming each missing field; JSON carrying only recipeId
        // fails with "Null nonnull fields: recipeName".
        return object.validateNonnull();
    }

    public static List<RecipeImpressionData> toList(SCRATCHJsonArray arrayNode) {
        if (arrayNode == null) {
            return null;
        }
        List<RecipeImpressionData> object = new ArrayList<>();
        // Each element goes through toObject, so one invalid element aborts the whole list with
        // its exception.
        for (int i = 0; i < arrayNode.size(); ++i) {
            object.add(toObject(arrayNode.getNode(i)));
        }
        // The list is read-only to callers; add or remove throws UnsupportedOperationException.
        return Collections.unmodifiableList(object);
    }

    public static SCRATCHJsonNode fromObject(RecipeImpressionData object) {
        return fromObject(object, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
    }

    public static SCRATCHJsonNode fromObject(RecipeImpressionData object, SCRATCHMutableJsonNode node) {
        // Checked before the null-object test, so a null node throws even when object is null.
        Validate.notNull(node);
        if (object == null) {
            return null;
        }
        // Writes the getter values as they are; a null field is passed to setString unchanged.
        node.setString("recipeName", object.recipeName());
        node.setString("recipeId", object.recipeId());
        return node;
    }
    public static SCRATCHJsonArray fromList(List<RecipeImpressionData> list) {
        if (list == null) {
            return null;
        }
        SCRATCHMutableJsonArray arrayNode = SCRATCHConfiguration.jsonFactory()
                .newMutableJsonArray();
        for (RecipeImpressionData object : list) {
            // Each element gets a fresh node. A null element makes fromObject return null, and
            // that null is handed to addNode.
            arrayNode.addNode(fromObject(object));
        }
        return arrayNode;
    }

    public static class ListMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<List<RecipeImpressionData>> {
        @Override
        public List<RecipeImpressionData> mapObject(SCRATCHJsonRootNode node) {
            // Expects the root to hold an array.
            return RecipeImpressionDataMapper.toList(node.getArray());
        }

        @Override
        public String objectToString(List<RecipeImpressionData> object) {
            return RecipeImpressionDataMapper.fromList(object).toString();
        }
    }

}
