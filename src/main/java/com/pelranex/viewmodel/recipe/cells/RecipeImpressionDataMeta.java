/*
 * Describes the two RecipeImpressionData properties for the model framework. Each
 * SCRATCHModelProperty records the property name, its getter name, its setter name and its type,
 * and these must match the methods on RecipeImpressionDataImpl. The constructor passes a source
 * instance, the copy and equality flags, and this property list to SCRATCHBaseModelMeta.
 */
package com.pelranex.viewmodel.recipe.cells;

import com.dralanor.scratch.model.SCRATCHModelProperty;
import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * This class declares the model meta for "RecipeImpressionData".
 */
public class RecipeImpressionDataMeta extends SCRATCHBaseModelMeta<RecipeImpressionDataImpl> {

    public static final SCRATCHModelProperty<String> recipeName = new SCRATCHModelProperty<>("recipeName", "recipeName", "setRecipeName", String.class);
    public static final SCRATCHModelProperty<String> recipeId = new SCRATCHModelProperty<>("recipeId", "recipeId", "setRecipeId", String.class);

    public static final List<? extends SCRATCHModelProperty> propertyFields = Collections.unmodifiableList(Arrays.asList(
            recipeName, recipeId));

    public RecipeImpressionDataMeta(RecipeImpressionDataImpl cpy, boolean mutableCopy, boolean strictEquality) {
        super(cpy, mutableCopy, strictEquality, propertyFields);
    }
}
