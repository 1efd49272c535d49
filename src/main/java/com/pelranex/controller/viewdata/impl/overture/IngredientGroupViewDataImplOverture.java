/*
 * Presents one ingredient group of a recipe: it supplies the group's title and wraps each of its
 * ingredients in an IngredientViewDataImplOverture.
 */
package com.pelranex.controller.viewdata.impl.overture;

import com.dralanor.scratch.core.SCRATCHCollectionUtils;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.pelranex.controller.viewdata.IngredientGroupViewData;
import com.pelranex.controller.viewdata.IngredientViewData;
import com.pelranex.model.overture.RecipeOverture;

import java.util.ArrayList;
import java.util.List;

public class IngredientGroupViewDataImplOverture implements IngredientGroupViewData {
    private RecipeOverture.IngredientGroup ingredientGroup;

    public IngredientGroupViewDataImplOverture(RecipeOverture.IngredientGroup ingredientGroup) {
        this.ingredientGroup = ingredientGroup;
    }

    @Override
    public String getTitle() {
        // A null group and a null or empty title both yield an empty string, never null.
        if (ingredientGroup == null || SCRATCHStringUtils.isNullOrEmpty(ingredientGroup.title())) {
            return "";
        }
        return ingredientGroup.title();
    }

    @Override
    public List<IngredientViewData> getIngredients() {
        // Returns a new empty list for a null group or when isNotEmpty rejects the ingredient
        // list; otherwise each call builds a new list of new wrappers in source order.
        if (ingredientGroup == null || !SCRATCHCollectionUtils.isNotEmpty(ingredientGroup.ingredients())) {
            return new ArrayList<>();
        }
        List<IngredientViewData> ingredientViewDataList = new ArrayList<>();
        for (RecipeOverture.Ingredient ingredient : ingredientGroup.ingredients()) {
            ingredientViewDataList.add(new IngredientViewDataImplOverture(ingredient));
        }
        return ingredientViewDataList;
    }
}
