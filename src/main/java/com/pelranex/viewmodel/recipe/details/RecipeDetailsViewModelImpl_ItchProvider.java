/*
 * Creates a new RecipeDetailsViewModelImpl on every get call, pulling each of its six constructor
 * dependencies from the scope by type with empty qualifiers.
 */
package com.pelranex.viewmodel.recipe.details;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.dralanor.scratch.viewmodel.factory.ViewModelsFactory;
import com.pelranex.controller.AnalyticsController;
import com.pelranex.controller.RecipeController;
import com.pelranex.controller.ShoppingListController;
import com.pelranex.viewmodel.recipe.cells.RecipeSummaryViewModelFactory;

public final class RecipeDetailsViewModelImpl_ItchProvider extends ItchNewInstanceProvider<RecipeDetailsViewModelImpl> {

    @Override
    public RecipeDetailsViewModelImpl get() {
        // The arguments follow the constructor's parameter order: string source, recipe
        // controller, shopping list controller, analytics controller, summary factory, then view
        // models factory.
        return new RecipeDetailsViewModelImpl(
                scope.get(ItchType.of(LocalizedStringSource.class), ItchQualifierValues.empty()),
                scope.get(ItchType.of(RecipeController.class), ItchQualifierValues.empty()),
                scope.get(ItchType.of(ShoppingListController.class), ItchQualifierValues.empty()),
                scope.get(ItchType.of(AnalyticsController.class), ItchQualifierValues.empty()),
                scope.get(ItchType.of(RecipeSummaryViewModelFactory.class), ItchQualifierValues.empty()),
                scope.get(ItchType.of(ViewModelsFactory.class), ItchQualifierValues.empty())
        );
    }
}
