/*
 * Exposes a recipe detail's ingredient list as one untitled group, wrapping each
 * RecipePelranex.Ingredient in an IngredientViewDataImplPelranex in recipe order.
 */
package com.pelranex.controller.viewdata.impl.pelranex;

import com.dralanor.scratch.core.SCRATCHCollectionUtils;
import com.pelranex.controller.viewdata.IngredientGroupViewData;
import com.pelranex.controller.viewdata.IngredientViewData;
import com.pelranex.model.pelranex.RecipePelranex;

import java.util.ArrayList;
import java.util.List;

public class IngredientGroupViewDataImplPelranex implements IngredientGroupViewData
{
    private RecipePelranex.Detail recipe;

    public IngredientGroupViewDataImplPelranex(RecipePelranex.Detail recipe)
    {
        this.recipe = recipe;
    }

    @Override
    public String getTitle()
    {
        return "";
    }

    @Override
    public List<IngredientViewData> getIngredients()
    {
        // A null recipe or an empty ingredient list gives an empty list. Every call builds a fresh
        // list, so changes a caller makes do not carry over to the next call.
        if (recipe != null && SCRATCHCollectionUtils.isNotEmpty(recipe.ingredients()))
        {
            ArrayList<IngredientViewData> ingredientViewDataList = new ArrayList<>();
            for (RecipePelranex.Ingredient ingredient : recipe.ingredients())
            {
                ingredientViewDataList.add(new IngredientViewDataImplPelranex(ingredient));
            }

            return ingredientViewDataList;
        }

        return new ArrayList<>();
    }
}
