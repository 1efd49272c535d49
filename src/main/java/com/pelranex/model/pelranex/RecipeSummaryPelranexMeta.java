/*
 * Declares the eight String properties of the recipe summary model for the SCRATCH base meta
 * class, each one by model name, getter name, setter name and value type. It passes them as one
 * fixed list to the base constructor along with the object to manage and the notify and
 * ignoreNulls flags.
 */
package com.pelranex.model.pelranex;

import com.dralanor.scratch.model.SCRATCHModelProperty;
import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Describes each property by model name, getter name and setter name. These strings must match the
 * methods in RecipeSummaryPelranexImpl.
 */
public class RecipeSummaryPelranexMeta extends SCRATCHBaseModelMeta<RecipeSummaryPelranexImpl> {

    public final static SCRATCHModelProperty<String> imageUrl = new SCRATCHModelProperty<>("imageUrl", "imageUrl", "setImageUrl", String.class);
    public final static SCRATCHModelProperty<String> displayName = new SCRATCHModelProperty<>("displayName", "displayName", "setDisplayName", String.class);
    public final static SCRATCHModelProperty<String> id = new SCRATCHModelProperty<>("id", "id", "setId", String.class);
    public final static SCRATCHModelProperty<String> prepTime = new SCRATCHModelProperty<>("prepTime", "prepTime", "setPrepTime", String.class);
    /**
     * The model name is "portions", unlike the JSON key "serves" used by the mapper.
     */
    public final static SCRATCHModelProperty<String> portions = new SCRATCHModelProperty<>("portions", "portions", "setPortions", String.class);
    public final static SCRATCHModelProperty<String> totalTime = new SCRATCHModelProperty<>("totalTime", "totalTime", "setTotalTime", String.class);
    public final static SCRATCHModelProperty<String> cookTime = new SCRATCHModelProperty<>("cookTime", "cookTime", "setCookTime", String.class);
    public final static SCRATCHModelProperty<String> recipeUrl = new SCRATCHModelProperty<>("recipeUrl", "recipeUrl", "setRecipeUrl", String.class);

    /**
     * A single unmodifiable list in declaration order, shared by every meta instance; a new
     * property only takes part if it is added here too.
     */
    public final static List<? extends SCRATCHModelProperty> propertyFields = Collections.unmodifiableList(Arrays.asList(new SCRATCHModelProperty[]{imageUrl, displayName, id, prepTime, portions, totalTime, cookTime, recipeUrl}));
    

    /**
     * Forwards the object and both flags to the base class unchanged, together with the shared
     * property list.
     */
    public RecipeSummaryPelranexMeta(RecipeSummaryPelranexImpl obj, boolean notify, boolean ignoreNulls){
        super(obj, notify, ignoreNulls, propertyFields);
    }

}
