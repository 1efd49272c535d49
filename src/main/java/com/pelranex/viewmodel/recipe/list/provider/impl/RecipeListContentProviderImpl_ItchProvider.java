/*
 * Creates RecipeListContentProviderImpl for the Itch container, building a new instance on each
 * get call from six dependencies looked up in the provider's scope by type with empty qualifiers.
 */
package com.pelranex.viewmodel.recipe.list.provider.impl;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.dralanor.scratch.core.connectivity.SCRATCHConnectivityService;
import com.dralanor.scratch.viewmodel.factory.ViewModelComponentFactory;
import com.pelranex.controller.AnalyticsController;
import com.pelranex.controller.RecipeController;
import com.pelranex.viewmodel.ScreenReloadStrategy;

public final class RecipeListContentProviderImpl_ItchProvider extends ItchNewInstanceProvider<RecipeListContentProviderImpl> {

    @Override
    public RecipeListContentProviderImpl get() {
        // Arguments follow the constructor's parameter order, with RecipeController second, which
        // differs from the base class constructor's order.
        return new RecipeListContentProviderImpl(
                scope.get(ItchType.of(ScreenReloadStrategy.class), ItchQualifierValues.empty()),
                scope.get(ItchType.of(RecipeController.class), ItchQualifierValues.empty()),
                scope.get(ItchType.of(ViewModelComponentFactory.class), ItchQualifierValues.empty()),
                scope.get(ItchType.of(LocalizedStringSource.class), ItchQualifierValues.empty()),
                scope.get(ItchType.of(AnalyticsController.class), ItchQualifierValues.empty()),
                scope.get(ItchType.of(SCRATCHConnectivityService.class), ItchQualifierValues.empty())
        );
    }
}
