/*
 * Converts recipe summaries to and from the JSON node types of the SCRATCH library. The static
 * toObject and toList methods read JSON, and fromObject and fromList write it. The instance
 * methods adapt them to the HTTP mapper base class, and ListMapper does the same for a JSON array.
 * A null input returns null instead of an empty result, and the JSON key "serves" maps to the
 * model's portions.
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

/**
 * Maps recipe summaries to and from JSON.
 */
public class RecipeSummaryPelranexMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<RecipeSummaryPelranex> {

    public RecipeSummaryPelranexMapper() {
    }

    @Override
    public RecipeSummaryPelranex mapObject(SCRATCHJsonRootNode node) {
        // Reads the root as a JSON object; ListMapper reads it as an array instead.
        return toObject(node.getObject());
    }
    
    @Override
    public String objectToString(RecipeSummaryPelranex object) {
        return fromObject(object).toString();
    }
    
    public static RecipeSummaryPelranex toObject(SCRATCHJsonNode node) {
        // A null node gives a null summary, not one with every field null.
        if (node == null) {
            return null;
        }

        RecipeSummaryPelranexImpl instance = new RecipeSummaryPelranexImpl();
        instance.setImageUrl(node.getNullableString("imageUrl"));
        instance.setDisplayName(node.getNullableString("displayName"));
        instance.setId(node.getNullableString("id"));
        instance.setPrepTime(node.getNullableString("prepTime"));
        // The JSON key is "serves", not "portions"; fromObject writes the same key, so reading and
        // writing round-trip.
        instance.setPortions(node.getNullableString("serves"));
        instance.setTotalTime(node.getNullableString("totalTime"));
        instance.setCookTime(node.getNullableString("cookTime"));
        instance.setRecipeUrl(node.getNullableString("recipeUrl"));
        // applyDefaults returns this same instance, so its return value can be ignored here.
        instance.applyDefaults();
        return instance;
    }
    
    public static List<RecipeSummaryPelranex> toList(SCRATCHJsonArray array) {
        if (array == null) {
            return null;
        }
        
        List<RecipeSummaryPelranex> list = new ArrayList<>();
        for (int i = 0; i < array.size(); i++) {
            // Elements are mapped in array order, so index i of the list matches node i of the
            // array.
            list.add(toObject(array.getNode(i)));
        }
        
        // The list is wrapped as unmodifiable, so callers cannot add to or remove from it.
        return Collections.unmodifiableList(list);
    }
    
    public static SCRATCHJsonNode fromObject(RecipeSummaryPelranex object) {
        // Starts from a new empty mutable node from the configured JSON factory, so each call
        // builds its own node.
        return fromObject(object, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
    }

    public static SCRATCHJsonNode fromObject(RecipeSummaryPelranex object, SCRATCHMutableJsonNode node) {
        // The node is checked before the object, so a null node fails validation even when the
        // object is null.
        Validate.notNull(node);

        if (object == null) {
            return null;
        }

        node.setString("imageUrl", object.imageUrl());
        node.setString("displayName", object.displayName());
        node.setString("id", object.id());
        node.setString("prepTime", object.prepTime());
        // Writes portions under "serves" to match the key that toObject reads.
        node.setString("serves", object.portions());
        node.setString("totalTime", object.totalTime());
        node.setString("cookTime", object.cookTime());
        node.setString("recipeUrl", object.recipeUrl());

        return node;
    }

    public static SCRATCHJsonArray fromList(List<RecipeSummaryPelranex> array) {
        if (array == null) {
            return null;
        }

        // Each element becomes its own new node through the single-argument fromObject, appended
        // in list order.
        SCRATCHMutableJsonArray jsonArray = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
        for (RecipeSummaryPelranex nextElem : array) {
            jsonArray.addNode(fromObject(nextElem));
        }
        
        return jsonArray;
    }
    
    /**
     * List version of the mapper: the root is read as an array and written through fromList.
     */
    public static class ListMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<List<RecipeSummaryPelranex>> {
        
        @Override
        public List<RecipeSummaryPelranex> mapObject(SCRATCHJsonRootNode node) {
            return RecipeSummaryPelranexMapper.toList(node.getArray());
        }
        
        @Override
        public String objectToString(List<RecipeSummaryPelranex> object) {
            return RecipeSummaryPelranexMapper.fromList(object).toString();
        }
    }

}
