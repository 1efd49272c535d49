package com.pelranex.viewmodel.recipe.cells;

import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;

/**
 * Returns a new instance on every get(), taking the RecipeSummaryViewModelFactory from the scope
 * with no qualifier.
 */
public final class RecipeRegularViewModelImpl_ItchProvider extends ItchNewInstanceProvider<RecipeRegularViewModelImpl> {
    @Override
    public RecipeRegularViewModelImpl get() {
        return new RecipeRegularViewModelImpl(scope.get(ItchType.of(RecipeSummaryViewModelFactory.class), ItchQualifierValues.empty()));
    }
}
