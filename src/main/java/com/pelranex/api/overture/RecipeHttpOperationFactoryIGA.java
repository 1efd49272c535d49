/*
 * Redeclares four recipe operations of RecipeHttpOperationFactoryOverture with @Override, each
 * returning an SCRATCHHttpOperation of a recipe model.
 */
package com.pelranex.api.overture;

import com.dralanor.scratch.core.operation.SCRATCHHttpOperation;
import com.pelranex.model.overture.RecipeOverture;
import com.pelranex.model.overture.RecipeSummaryResponseOverture;

/**
 * 
 * Recipe Operation interface
 * 
 */
public interface RecipeHttpOperationFactoryIGA extends RecipeHttpOperationFactoryOverture {
	
	/**
	 * Fetches one RecipeOverture for the given proxy.
	 */
	@Override
	public SCRATCHHttpOperation<RecipeOverture> getRecipeDetail(String proxy);
	
	/**
	 * The three weekly methods take no arguments and share RecipeSummaryResponseOverture as their
	 * result.
	 */
	@Override
	public SCRATCHHttpOperation<RecipeSummaryResponseOverture> getRecipeOfTheWeek();
	
	@Override
	public SCRATCHHttpOperation<RecipeSummaryResponseOverture> getRecipesOfTheWeek();
	
	@Override
	public SCRATCHHttpOperation<RecipeSummaryResponseOverture> getWeeklyMenu();
}
