/*
 * Recipe view data that behaves like RecipeViewDataImplOverture except that it never exposes
 * nutritional facts.
 */
package com.pelranex.controller.viewdata.impl.overture;

import com.pelranex.controller.viewdata.RecipeNutritionalFactsViewData;
import com.pelranex.model.overture.RecipeOverture;

import javax.annotation.Nullable;

public class RecipeViewDataImplOvertureWithoutNutritionalFacts extends RecipeViewDataImplOverture {
    public RecipeViewDataImplOvertureWithoutNutritionalFacts(RecipeOverture recipe) {
        super(recipe);
    }

    @Nullable
    @Override
    public RecipeNutritionalFactsViewData getNutritionalFacts() {
        // Always null, even when the wrapped recipe has a detail.
        return null;
    }
}
