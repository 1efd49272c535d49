package com.pelranex.api.overture;

import com.dralanor.scratch.core.operation.SCRATCHOperation;
import com.pelranex.api.RecipeHttpOperationFactoryFamilyPelranex;
import com.pelranex.model.pelranex.RecipePelranex;
import com.pelranex.model.pelranex.RecipeSummaryResponsePelranex;

/**
 * Unlike the Overture variant, the caller supplies saleScope for the weekly menu, and results use
 * the Pelranex model types.
 */
public interface RecipeHttpOperationFactorySafeway extends RecipeHttpOperationFactoryFamilyPelranex {
    @Override
    SCRATCHOperation<RecipeSummaryResponsePelranex> getWeeklyMenu(String saleScope);
    @Override
    SCRATCHOperation<RecipeSummaryResponsePelranex> getRecipesOfTheWeek();
    @Override
    SCRATCHOperation<RecipePelranex> getRecipeDetail(String recipeId);
}
