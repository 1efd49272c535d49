/*
 * Declares the recipe operations this factory must provide: the recipes of the week, one recipe by
 * its id, and a weekly menu by its id, each returned as a SCRATCHOperation.
 */
package com.pelranex.api.pelranex;

import com.dralanor.scratch.core.operation.SCRATCHOperation;
import com.pelranex.api.RecipeHttpOperationFactoryFamilyPelranex;
import com.pelranex.model.pelranex.RecipePelranex;
import com.pelranex.model.pelranex.RecipeSummaryResponsePelranex;

/**
 * Redeclares the family's recipe operations with the Pelranex recipe response types.
 */
public interface RecipeHttpOperationFactoryPelranex extends RecipeHttpOperationFactoryFamilyPelranex {
    @Override
    SCRATCHOperation<RecipeSummaryResponsePelranex> getRecipesOfTheWeek();
    @Override
    SCRATCHOperation<RecipePelranex> getRecipeDetail(String recipeId);
    @Override
    SCRATCHOperation<RecipeSummaryResponsePelranex> getWeeklyMenu(String menuId);
}
