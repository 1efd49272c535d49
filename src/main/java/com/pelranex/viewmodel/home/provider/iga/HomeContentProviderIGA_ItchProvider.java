/*
 * Creates a new HomeContentProviderIGA on each call to get, resolving all nine constructor
 * dependencies from the scope by type and with no qualifiers.
 */
package com.pelranex.viewmodel.home.provider.iga;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.dralanor.scratch.core.connectivity.SCRATCHConnectivityService;
import com.dralanor.scratch.viewmodel.factory.ViewModelComponentFactory;
import com.pelranex.controller.AnalyticsController;
import com.pelranex.controller.ProductController;
import com.pelranex.controller.RecipeController;
import com.pelranex.service.FeatureSetService;
import com.pelranex.viewmodel.ScreenReloadStrategy;
import com.pelranex.viewmodel.product.cells.ProductCellViewModelFactory;

public final class HomeContentProviderIGA_ItchProvider extends ItchNewInstanceProvider<HomeContentProviderIGA> {

    @Override
    public HomeContentProviderIGA get() {
        // The argument order must follow the constructor's parameter list, because each argument
        // is resolved by its own type rather than by position.
        return new HomeContentProviderIGA(
                scope.get(ItchType.of(RecipeController.class), ItchQualifierValues.empty()),
                scope.get(ItchType.of(ProductController.class), ItchQualifierValues.empty()),
                scope.get(ItchType.of(ScreenReloadStrategy.class), ItchQualifierValues.empty()),
                scope.get(ItchType.of(LocalizedStringSource.class), ItchQualifierValues.empty()),
                scope.get(ItchType.of(ViewModelComponentFactory.class), ItchQualifierValues.empty()),
                scope.get(ItchType.of(SCRATCHConnectivityService.class), ItchQualifierValues.empty()),
                scope.get(ItchType.of(AnalyticsController.class), ItchQualifierValues.empty()),
                scope.get(ItchType.of(ProductCellViewModelFactory.class), ItchQualifierValues.empty()),
                scope.get(ItchType.of(FeatureSetService.class), ItchQualifierValues.empty()));
    }
}
