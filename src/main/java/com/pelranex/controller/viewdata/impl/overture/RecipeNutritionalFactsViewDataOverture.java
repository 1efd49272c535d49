/*
 * Turns a recipe detail's nutritional values into display strings. Each numeric getter reads one
 * Double from the detail and passes it through format, which keeps null as null and otherwise
 * prints at most two decimals. getDescription returns the serving text without formatting.
 */
package com.pelranex.controller.viewdata.impl.overture;

import com.pelranex.controller.viewdata.impl.BaseRecipeNutritionalFactsViewData;
import com.pelranex.model.overture.RecipeOverture;

import java.text.DecimalFormat;

import javax.annotation.Nonnull;

public class RecipeNutritionalFactsViewDataOverture extends BaseRecipeNutritionalFactsViewData {
    /**
     * Shared by all instances; "#.##" drops trailing zeros and rounds past two decimals, so 250.0
     * prints "250", 3.10 prints "3.1" and 7.126 prints "7.13". The decimal separator follows the
     * default locale's symbols.
     */
    private static final DecimalFormat DECIMAL_FORMAT = new DecimalFormat("#.##");

    private final @Nonnull RecipeOverture.Detail recipe;

    public RecipeNutritionalFactsViewDataOverture(@Nonnull RecipeOverture.Detail recipe) {
        this.recipe = recipe;
    }

    @Override
    public String getDescription() {
        return recipe.nutritionalServing();
    }

    @Override
    public String getCalories() {
        return format(recipe.calories());
    }

    @Override
    public String getFat() {
        return format(recipe.fat());
    }

    @Override
    public String getFatPercentage() {
        // Unlike the other percentage getters, which read the ...Percent accessors, this one reads
        // fatPercentage.
        return format(recipe.fatPercentage());
    }

    @Override
    public String getSaturated() {
        return format(recipe.saturated());
    }

    @Override
    public String getSaturatedPercentage() {
        return format(recipe.saturatedPercent());
    }

    @Override
    public String getTrans() {
        return format(recipe.trans());
    }

    @Override
    public String getCholesterol() {
        return format(recipe.cholesterol());
    }

    @Override
    public String getSodium() {
        return format(recipe.sodium());
    }

    @Override
    public String getSodiumPercentage() {
        return format(recipe.sodiumPercent());
    }

    @Override
    public String getCarbohydrates() {
        return format(recipe.carbohydrates());
    }

    @Override
    public String getCarbohydratesPercentage() {
        return format(recipe.carbohydratesPercent());
    }

    @Override
    public String getFibers() {
        return format(recipe.fibers());
    }

    @Override
    public String getFibersPercentage() {
        return format(recipe.fibersPercent());
    }

    @Override
    public String getSugars() {
        return format(recipe.sugars());
    }

    @Override
    public String getProtein() {
        return format(recipe.protein());
    }

    @Override
    public String getVitaminA() {
        return format(recipe.vitaminA());
    }

    @Override
    public String getVitaminC() {
        return format(recipe.vitaminC());
    }

    @Override
    public String getCalcium() {
        return format(recipe.calcium());
    }

    @Override
    public String getIron() {
        return format(recipe.iron());
    }

    private String format(Double value) {
        // A missing value stays null rather than becoming "0" or an empty string, so callers can
        // tell an absent value from a zero.
        if (value == null)
            return null;
        else
            return DECIMAL_FORMAT.format(value);
    }
}
