/*
 * Builds the home content provider that adds nothing to its base, on each get(). It resolves its
 * nine dependencies from the inherited scope by class with an empty qualifier.
 */
package com.pelranex.viewmodel.home.provider.thriftyfoods;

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

/**
 * It differs from the family-based providers in which dependencies it resolves: product,
 * product-cell factory and feature-set service instead of user, featured-content and deep-linking
 * controllers.
 */
public final class HomeContentProviderThriftyFoods_ItchProvider extends ItchNewInstanceProvider<HomeContentProviderThriftyFoods> {
    @Override
    public HomeContentProviderThriftyFoods get() {
        // The argument order matches the constructor, recipe controller first. Since every type is
        // distinct, a misordered argument fails to compile.
        return new HomeContentProviderThriftyFoods(
            scope.get(ItchType.of(RecipeController.class), ItchQualifierValues.empty()),
            scope.get(ItchType.of(ProductController.class), ItchQualifierValues.empty()),
            scope.get(ItchType.of(ScreenReloadStrategy.class), ItchQualifierValues.empty()),
            scope.get(ItchType.of(LocalizedStringSource.class), ItchQualifierValues.empty()),
            scope.get(ItchType.of(ViewModelComponentFactory.class), ItchQualifierValues.empty()),
            scope.get(ItchType.of(SCRATCHConnectivityService.class), ItchQualifierValues.empty()),
            scope.get(ItchType.of(AnalyticsController.class), ItchQualifierValues.empty()),
            scope.get(ItchType.of(ProductCellViewModelFactory.class), ItchQualifierValues.empty()),
            scope.get(ItchType.of(FeatureSetService.class), ItchQualifierValues.empty())
        );
    }
}
