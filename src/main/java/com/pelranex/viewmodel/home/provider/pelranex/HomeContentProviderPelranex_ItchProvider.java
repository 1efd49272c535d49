/*
 * Builds the province-checking home content provider from the dependency scope. Each constructor
 * argument is looked up from the inherited scope by its class, always with an empty qualifier, so
 * only the unqualified binding of each type is used. The arguments follow the constructor's
 * parameter order exactly: the nine shared ones first, then the user service and store controller
 * that only this variant needs.
 */
package com.pelranex.viewmodel.home.provider.pelranex;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.dralanor.scratch.core.connectivity.SCRATCHConnectivityService;
import com.dralanor.scratch.viewmodel.factory.ViewModelComponentFactory;
import com.pelranex.context.pelranex.UserService;
import com.pelranex.controller.AnalyticsController;
import com.pelranex.controller.FeaturedContentController;
import com.pelranex.controller.RecipeController;
import com.pelranex.controller.StoreController;
import com.pelranex.controller.UserController;
import com.pelranex.controller.deeplinking.DeepLinkingController;
import com.pelranex.viewmodel.ScreenReloadStrategy;

/**
 * Each get() call builds a new HomeContentProviderPelranex. It must stay in the same package,
 * because the constructor is package-private.
 */
public final class HomeContentProviderPelranex_ItchProvider extends ItchNewInstanceProvider<HomeContentProviderPelranex> {
    /**
     * Every parameter has a distinct type, so putting any two arguments in the wrong order fails
     * to compile instead of miswiring silently. Adding a constructor parameter means adding a
     * matching lookup here.
     */
    @Override
    public HomeContentProviderPelranex get() {
        return new HomeContentProviderPelranex(
            scope.get(ItchType.of(FeaturedContentController.class), ItchQualifierValues.empty()),
            scope.get(ItchType.of(UserController.class), ItchQualifierValues.empty()),
            scope.get(ItchType.of(RecipeController.class), ItchQualifierValues.empty()),
            scope.get(ItchType.of(ScreenReloadStrategy.class), ItchQualifierValues.empty()),
            scope.get(ItchType.of(ViewModelComponentFactory.class), ItchQualifierValues.empty()),
            scope.get(ItchType.of(SCRATCHConnectivityService.class), ItchQualifierValues.empty()),
            scope.get(ItchType.of(LocalizedStringSource.class), ItchQualifierValues.empty()),
            scope.get(ItchType.of(AnalyticsController.class), ItchQualifierValues.empty()),
            scope.get(ItchType.of(DeepLinkingController.class), ItchQualifierValues.empty()),
            scope.get(ItchType.of(UserService.class), ItchQualifierValues.empty()),
            scope.get(ItchType.of(StoreController.class), ItchQualifierValues.empty())
        );
    }
}
