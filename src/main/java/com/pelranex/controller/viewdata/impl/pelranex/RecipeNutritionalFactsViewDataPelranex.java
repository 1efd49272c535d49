/*
 * Maps the nutritional fields of a recipe detail onto the base nutritional facts view, one getter
 * per detail accessor. Ten getters read the detail directly, and all the others have no source in
 * the detail.
 */
package com.pelranex.controller.viewdata.impl.pelranex;

import com.pelranex.controller.viewdata.impl.BaseRecipeNutritionalFactsViewData;
import com.pelranex.model.pelranex.RecipePelranex;

import javax.annotation.Nonnull;

/**
 * Passes RecipePelranex.Detail strings through unchanged, adding no units or formatting. Values with
 * no mapped source return null.
 */
public class RecipeNutritionalFactsViewDataPelranex extends BaseRecipeNutritionalFactsViewData {

    @Nonnull private final RecipePelranex.Detail recipe;

    public RecipeNutritionalFactsViewDataPelranex(@Nonnull RecipePelranex.Detail recipe) {
        this.recipe = recipe;
    }

    @Override
    public String getDescription() {
        return recipe.nutritionalServing();
    }

    @Override
    public String getCalories() {
        return recipe.calories();
    }

    @Override
    public String getFat() {
        return recipe.fat();
    }

    @Override
    public String getSaturated() {
        return recipe.saturatedFat();
    }

    @Override
    public String getCholesterol() {
        return recipe.cholesterol();
    }

    @Override
    public String getSodium() {
        return recipe.sodium();
    }

    @Override
    public String getCarbohydrates() {
        return recipe.carbohydrates();
    }

    @Override
    public String getFibers() {
        // The detail's fibre value feeds getFibers, just as saturatedFat feeds getSaturated, so
        // the names differ between the two sides.
        return recipe.fibre();
    }

    @Override
    public String getSugars() {
        return recipe.sugar();
    }

    @Override
    public String getProtein() {
        return recipe.protein();
    }

    @Override
    public String getIron() {
        return null;
    }

    @Override
    public String getCalcium() {
        return null;
    }

    @Override
    public String getVitaminC() {
        return null;
    }

    @Override
    public String getVitaminA() {
        return null;
    }

    @Override
    public String getFatPercentage() {
        return null;
    }

    @Override
    public String getTrans() {
        return null;
    }

    @Override
    public String getSaturatedPercentage() {
        return null;
    }

    @Override
    public String getSodiumPercentage() {
        return null;
    }

    @Override
    public String getCarbohydratesPercentage() {
        return null;
    }

    @Override
    public String getFibersPercentage() {
        return null;
    }

}
