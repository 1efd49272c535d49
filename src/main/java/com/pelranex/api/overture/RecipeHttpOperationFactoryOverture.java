/*
 * Declares four recipe operations, each returning a SCRATCHHttpOperation. Three yield summary
 * responses, and getRecipeDetail yields one recipe for the given id.
 */
package com.pelranex.api.overture;

import com.dralanor.scratch.core.operation.SCRATCHHttpOperation;
import com.pelranex.model.overture.RecipeOverture;
import com.pelranex.model.overture.RecipeSummaryResponseOverture;

public interface RecipeHttpOperationFactoryOverture {
    SCRATCHHttpOperation<RecipeSummaryResponseOverture> getRecipesOfTheWeek();
    SCRATCHHttpOperation<RecipeSummaryResponseOverture> getWeeklyMenu();
    SCRATCHHttpOperation<RecipeOverture> getRecipeDetail(final String recipeId);
    SCRATCHHttpOperation<RecipeSummaryResponseOverture> getRecipeOfTheWeek();
}
