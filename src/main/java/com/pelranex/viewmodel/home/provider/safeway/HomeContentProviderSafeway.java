package com.pelranex.viewmodel.home.provider.safeway;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.scratch.core.connectivity.SCRATCHConnectivityService;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHObservables;
import com.dralanor.scratch.viewmodel.factory.ViewModelComponentFactory;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.controller.AnalyticsController;
import com.pelranex.controller.FeaturedContentController;
import com.pelranex.controller.RecipeController;
import com.pelranex.controller.UserController;
import com.pelranex.controller.deeplinking.DeepLinkingController;
import com.pelranex.viewmodel.ScreenReloadStrategy;
import com.pelranex.viewmodel.home.provider.family.HomeContentProviderFamilyPelranex;

/**
 * Safeway variant of the Pelranex-family home content provider. It adds no state of its own and
 * differs from the base only in whether the Voila banner is offered.
 */
@FieldsAndParametersAreNonnullByDefault
public class HomeContentProviderSafeway extends HomeContentProviderFamilyPelranex {

    public HomeContentProviderSafeway(FeaturedContentController featuredContentController, UserController userController,
                                      RecipeController recipeController, ScreenReloadStrategy screenReloadStrategy,
                                      ViewModelComponentFactory viewModelComponentFactory,
                                      SCRATCHConnectivityService scratchConnectivityService,
                                      LocalizedStringSource localizedStringSource,
                                      AnalyticsController analyticsController,
                                      DeepLinkingController deepLinkingController) {
        super(featuredContentController, userController, recipeController, screenReloadStrategy, viewModelComponentFactory, scratchConnectivityService, localizedStringSource, analyticsController, deepLinkingController);
    }

    /**
     * Always emits false, so this variant never shows the Voila banner, whatever the user or
     * store. Because of that it needs no UserService or StoreController, unlike the Pelranex
     * variant.
     */
    @Override
    protected SCRATCHObservable<Boolean> shouldDisplayVoilaBanner() {
        return SCRATCHObservables.justFalse();
    }
}
