/*
 * Builds a new RecipeListContentProviderSafeway on every get() call. It resolves each of the six
 * constructor dependencies from the injection scope by type, with empty qualifiers.
 */
package com.pelranex.viewmodel.recipe.list.provider.safeway;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.dralanor.scratch.core.connectivity.SCRATCHConnectivityService;
import com.dralanor.scratch.viewmodel.factory.ViewModelComponentFactory;
import com.pelranex.controller.AnalyticsController;
import com.pelranex.controller.RecipeController;
import com.pelranex.viewmodel.ScreenReloadStrategy;

public final class RecipeListContentProviderSafeway_ItchProvider extends ItchNewInstanceProvider<RecipeListContentProviderSafeway> {
    @Override
    public RecipeListContentProviderSafeway get() {
        // The lookups must stay in the same order as the constructor parameters. Adding or
        // reordering a constructor parameter needs a matching change here.
        return new RecipeListContentProviderSafeway(
                scope.get(ItchType.of(ScreenReloadStrategy.class), ItchQualifierValues.empty()),
                scope.get(ItchType.of(RecipeController.class), ItchQualifierValues.empty()),
                scope.get(ItchType.of(ViewModelComponentFactory.class), ItchQualifierValues.empty()),
                scope.get(ItchType.of(LocalizedStringSource.class), ItchQualifierValues.empty()),
                scope.get(ItchType.of(AnalyticsController.class), ItchQualifierValues.empty()),
                scope.get(ItchType.of(SCRATCHConnectivityService.class), ItchQualifierValues.empty())
        );
    }
}
