/*
 * Supplies nutritional facts item view models through their no-argument constructor, so no
 * dependency is looked up in the scope.
 */
package com.pelranex.viewmodel.recipe.nutritionalfacts;

import com.dralanor.itch.core.provider.ItchNewInstanceProvider;

/**
 * Returns a new RecipeNutritionalFactsItemViewModelImpl on every get().
 */
public final class RecipeNutritionalFactsItemViewModelImpl_ItchProvider extends ItchNewInstanceProvider<RecipeNutritionalFactsItemViewModelImpl> {
    @Override
    public RecipeNutritionalFactsItemViewModelImpl get() {
        return new RecipeNutritionalFactsItemViewModelImpl();
    }
}
