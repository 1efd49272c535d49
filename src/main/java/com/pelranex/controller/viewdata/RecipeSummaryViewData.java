/*
 * Joins the recipe base and quick infos and adds an image URL and a recipe URL.
 */
package com.pelranex.controller.viewdata;

import com.google.j2objc.annotations.ObjectiveCName;

public interface RecipeSummaryViewData extends RecipeBaseViewData, RecipeQuickInfosViewData {
    @ObjectiveCName("imageUrl")
    String getImageUrl();

    @ObjectiveCName("recipeURL")
    String getRecipeUrl();
}
