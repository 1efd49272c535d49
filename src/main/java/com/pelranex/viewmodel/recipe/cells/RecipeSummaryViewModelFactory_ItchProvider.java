package com.pelranex.viewmodel.recipe.cells;

import com.dralanor.itch.core.provider.ItchNewInstanceProvider;

/**
 * The factory holds no state, so a new instance per get() is enough.
 */
public final class RecipeSummaryViewModelFactory_ItchProvider extends ItchNewInstanceProvider<RecipeSummaryViewModelFactory> {
    @Override
    public RecipeSummaryViewModelFactory get() {
        return new RecipeSummaryViewModelFactory();
    }
}
