package com.pelranex.api;

import com.dralanor.scratch.core.operation.SCRATCHOperation;
import com.pelranex.model.pelranex.RecipePelranex;
import com.pelranex.model.pelranex.RecipeSummaryResponsePelranex;

/**
 * The recipe operations of the PELRANEX family; each banner's factory says where they go.
 * Operations come back not yet started.
 */
public interface RecipeHttpOperationFactoryFamilyPelranex {
    SCRATCHOperation<RecipeSummaryResponsePelranex> getRecipesOfTheWeek();

    SCRATCHOperation<RecipePelranex> getRecipeDetail(String recipeId);

    SCRATCHOperation<RecipeSummaryResponsePelranex> getWeeklyMenu(String menuId);
}
