package com.pelranex.viewmodel.recipe.cells;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;

/**
 * Builds a new RecipeOfTheWeekViewModelImpl on every get(), with its constructor arguments
 * resolved from the scope in their order, unqualified.
 */
public final class RecipeOfTheWeekViewModelImpl_ItchProvider extends ItchNewInstanceProvider<RecipeOfTheWeekViewModelImpl> {
    @Override
    public RecipeOfTheWeekViewModelImpl get() {
        return new RecipeOfTheWeekViewModelImpl(
                scope.get(ItchType.of(RecipeSummaryViewModelFactory.class), ItchQualifierValues.empty()),
                scope.get(ItchType.of(LocalizedStringSource.class), ItchQualifierValues.empty())
        );
    }
}
