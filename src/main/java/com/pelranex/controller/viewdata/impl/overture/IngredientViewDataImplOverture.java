/*
 * Presents one recipe ingredient, and returns null for every field when no ingredient is wrapped.
 */
package com.pelranex.controller.viewdata.impl.overture;

import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.pelranex.controller.viewdata.IngredientViewData;
import com.pelranex.model.overture.RecipeOverture;

public class IngredientViewDataImplOverture implements IngredientViewData {
    private RecipeOverture.Ingredient ingredient;

    public IngredientViewDataImplOverture(RecipeOverture.Ingredient ingredient) {
        this.ingredient = ingredient;
    }

    @Override
    public String getKeywords() {
        // Falls back to the description when the keywords are empty, and to null when both are;
        // keywords "" with description "flour" give "flour".
        if (ingredient != null) {
            if (SCRATCHStringUtils.isNotEmpty(ingredient.keywords())) {
                return ingredient.keywords();
            } else if (SCRATCHStringUtils.isNotEmpty(ingredient.ingredientDescription())) {
                return ingredient.ingredientDescription();
            }
        }
        return null;
    }

    @Override
    public String getDescription() {
        if (ingredient != null) {
            // Returned as is, with no fallback and no emptiness check.
            return ingredient.ingredientDescription();
        }
        return null;
    }
}
