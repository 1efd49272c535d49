/*
 * Full recipe view joining the recipe base and quick infos, adding dish type, difficulty, image,
 * URL, product references, ingredient groups, tips, preparation steps, tags and nutrition facts.
 */
package com.pelranex.controller.viewdata;

import com.google.j2objc.annotations.ObjectiveCName;

import java.util.List;

import javax.annotation.Nullable;

public interface RecipeViewData extends RecipeBaseViewData, RecipeQuickInfosViewData {
    @ObjectiveCName("typeOfDish")
    @Nullable
    String getTypeOfDish();

    @ObjectiveCName("difficulty")
    String getDifficulty();

    @ObjectiveCName("image")
    String getImage();

    /**
     * Objective-C name recipeUrl, while RecipeSummaryViewData gives the same Java getter
     * recipeURL.
     */
    @ObjectiveCName("recipeUrl")
    String getRecipeUrl();

    @ObjectiveCName("productReferences")
    List<String> getProductReferences();

    @ObjectiveCName("ingredients")
    List<IngredientGroupViewData> getIngredientGroups();

    @ObjectiveCName("tips")
    List<String> getTips();

    @ObjectiveCName("preparationSteps")
    String getPreparationSteps();

    @ObjectiveCName("tags")
    List<String> getTags();

    @Nullable
    @ObjectiveCName("nutritionalFacts")
    RecipeNutritionalFactsViewData getNutritionalFacts();
}
