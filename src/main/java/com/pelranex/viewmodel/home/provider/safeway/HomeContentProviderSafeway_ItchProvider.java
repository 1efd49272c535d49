/*
 * Builds the home content provider variant that never offers the banner. It resolves the nine
 * shared dependencies from the scope by class with an empty qualifier, and needs no user service
 * or store controller.
 */
package com.pelranex.viewmodel.home.provider.safeway;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.dralanor.scratch.core.connectivity.SCRATCHConnectivityService;
import com.dralanor.scratch.viewmodel.factory.ViewModelComponentFactory;
import com.pelranex.controller.AnalyticsController;
import com.pelranex.controller.FeaturedContentController;
import com.pelranex.controller.RecipeController;
import com.pelranex.controller.UserController;
import com.pelranex.controller.deeplinking.DeepLinkingController;
import com.pelranex.viewmodel.ScreenReloadStrategy;

/**
 * Each get() creates a new instance, and nothing is cached between calls.
 */
public final class HomeContentProviderSafeway_ItchProvider extends ItchNewInstanceProvider<HomeContentProviderSafeway> {
    /**
     * The lookups follow the constructor's parameter order one for one; because the types are all
     * distinct, a wrong order fails to compile.
     */
    @Override
    public HomeContentProviderSafeway get() {
        return new HomeContentProviderSafeway(
            scope.get(ItchType.of(FeaturedContentController.class), ItchQualifierValues.empty()),
            scope.get(ItchType.of(UserController.class), ItchQualifierValues.empty()),
            scope.get(ItchType.of(RecipeController.class), ItchQualifierValues.empty()),
            scope.get(ItchType.of(ScreenReloadStrategy.class), ItchQualifierValues.empty()),
            scope.get(ItchType.of(ViewModelComponentFactory.class), ItchQualifierValues.empty()),
            scope.get(ItchType.of(SCRATCHConnectivityService.class), ItchQualifierValues.empty()),
            scope.get(ItchType.of(LocalizedStringSource.class), ItchQualifierValues.empty()),
            scope.get(ItchType.of(AnalyticsController.class), ItchQualifierValues.empty()),
            scope.get(ItchType.of(DeepLinkingController.class), ItchQualifierValues.empty())
        );
    }
}
