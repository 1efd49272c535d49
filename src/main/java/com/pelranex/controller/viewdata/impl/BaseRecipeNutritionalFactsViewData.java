package com.pelranex.controller.viewdata.impl;

import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.pelranex.controller.viewdata.RecipeNutritionalFactsViewData;

/**
 * Base of a recipe's nutrition facts: the facts are worth showing when the recipe gives its
 * calories or at least one nutrient.
 */
public abstract class BaseRecipeNutritionalFactsViewData implements RecipeNutritionalFactsViewData {

    @Override
    public boolean isValid() {
        final String[] values = {getCalories(), getFat(), getSaturated(), getTrans(), getCholesterol(), getSodium(),
                getCarbohydrates(), getFibers(), getSugars(), getProtein(), getVitaminA(), getVitaminC(), getCalcium(), getIron()};
        for (String value : values) {
            if (SCRATCHStringUtils.isNotEmpty(value)) {
                return true;
            }
        }
        return false;
    }
}
