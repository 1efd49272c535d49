/*
 * Recipe controller built on BaseRecipeController. Its one custom step wraps each recipe in
 * RecipeViewDataImplOverture.
 */
package com.pelranex.controller.impl.thrifty;

import com.dralanor.circumflex.LocalizedStringSource;
import com.pelranex.api.overture.RecipeHttpOperationFactoryIGA;
import com.pelranex.controller.impl.iga.BaseRecipeController;
import com.pelranex.controller.viewdata.impl.overture.RecipeViewDataImplOverture;
import com.pelranex.model.overture.RecipeOverture;

public class RecipeControllerThriftyFoods extends BaseRecipeController
{
    RecipeControllerThriftyFoods(RecipeHttpOperationFactoryIGA recipeHttpOperationFactoryIGA, LocalizedStringSource localizedStringSource)
    {
        super(recipeHttpOperationFactoryIGA, localizedStringSource);
    }

    @Override
    protected RecipeViewDataImplOverture buildRecipeViewData(RecipeOverture recipe)
    {
        // Builds new view data for each recipe passed in; nothing is cached here.
        return new RecipeViewDataImplOverture(recipe);
    }
}
