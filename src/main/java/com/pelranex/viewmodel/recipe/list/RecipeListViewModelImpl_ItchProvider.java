/*
 * Supplies the Itch scope with recipe list view models by building a new one on each get(). The
 * scope field comes from ItchNewInstanceProvider; each of the three dependencies is looked up from
 * it by class with empty qualifiers.
 */
package com.pelranex.viewmodel.recipe.list;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.controller.AnalyticsController;
import com.pelranex.viewmodel.recipe.list.provider.RecipeListContentProvider;

/**
 * Builds a new RecipeListViewModelImpl on every get(), with its constructor arguments resolved
 * from the scope in their order, unqualified.
 */
public final class RecipeListViewModelImpl_ItchProvider extends ItchNewInstanceProvider<RecipeListViewModelImpl> {
    @Override
    public RecipeListViewModelImpl get() {
        // Each scope.get call runs on every get(), so whether the dependencies are shared between
        // list view models depends on how the scope provides those types.
        return new RecipeListViewModelImpl(
                scope.get(ItchType.of(RecipeListContentProvider.class), ItchQualifierValues.empty()),
                scope.get(ItchType.of(LocalizedStringSource.class), ItchQualifierValues.empty()),
                scope.get(ItchType.of(AnalyticsController.class), ItchQualifierValues.empty())
        );
    }
}
