/*
 * Recipe controller that keeps all loading behaviour from the base controller and changes only how
 * a recipe is turned into view data.
 */
package com.pelranex.controller.impl.iga;

import com.dralanor.circumflex.LocalizedStringSource;
import com.pelranex.api.overture.RecipeHttpOperationFactoryIGA;
import com.pelranex.controller.viewdata.impl.overture.RecipeViewDataImplOverture;
import com.pelranex.controller.viewdata.impl.overture.RecipeViewDataImplOvertureWithoutNutritionalFacts;
import com.pelranex.model.overture.RecipeOverture;

class RecipeControllerIGA extends BaseRecipeController {

    RecipeControllerIGA(RecipeHttpOperationFactoryIGA aRecipeHttpOperationFactoryIGA, LocalizedStringSource aLocalizedStringSource) {
        super(aRecipeHttpOperationFactoryIGA, aLocalizedStringSource);
    }

    /**
     * Each recipe is wrapped in the view data variant without nutritional facts, regardless of
     * what the recipe contains.
     */
    @Override
    protected RecipeViewDataImplOverture buildRecipeViewData(RecipeOverture aRecipe) {
        return new RecipeViewDataImplOvertureWithoutNutritionalFacts(aRecipe);
    }

}
