/*
 * Works out whether the home screen's banner may be shown by chaining the current user, that
 * user's favourite store id and a store lookup into one Boolean observable. It overrides the
 * shouldDisplayVoilaBanner hook of the family base class, and all other home content behaviour
 * comes from that base. The two extra fields exist only to feed this chain. Instances come from
 * the generated provider in this package, which supplies all eleven dependencies to the
 * package-private constructor.
 */
package com.pelranex.viewmodel.home.provider.pelranex;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.core.connectivity.SCRATCHConnectivityService;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHObservables;
import com.dralanor.scratch.viewmodel.factory.ViewModelComponentFactory;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.context.pelranex.UserService;
import com.pelranex.context.pelranex.UserPelranex;
import com.pelranex.controller.AnalyticsController;
import com.pelranex.controller.FeaturedContentController;
import com.pelranex.controller.RecipeController;
import com.pelranex.controller.StoreController;
import com.pelranex.controller.UserController;
import com.pelranex.controller.deeplinking.DeepLinkingController;
import com.pelranex.controller.viewdata.CallbackResultViewData;
import com.pelranex.controller.viewdata.StoreDetailViewData;
import com.pelranex.controller.viewdata.impl.CallbackResultViewDataImpl;
import com.pelranex.viewmodel.ScreenReloadStrategy;
import com.pelranex.viewmodel.home.provider.family.HomeContentProviderFamilyPelranex;

/**
 * Pelranex variant that offers the Voila banner only when the user's favourite store is in the
 * province "ON".
 */
@FieldsAndParametersAreNonnullByDefault
public class HomeContentProviderPelranex extends HomeContentProviderFamilyPelranex {
    /**
     * Source of the current user; each user it emits starts a new evaluation of the banner flag.
     */
    private final UserService userService;
    /**
     * Used only to fetch the details of the favourite store, whose province decides the flag.
     */
    private final StoreController storeController;

    /**
     * Package-private, so only code in this package can construct it directly, such as the
     * generated provider.
     */
    HomeContentProviderPelranex(FeaturedContentController featuredContentController, UserController userController,
                              RecipeController recipeController, ScreenReloadStrategy screenReloadStrategy,
                              ViewModelComponentFactory viewModelComponentFactory,
                              SCRATCHConnectivityService scratchConnectivityService,
                              LocalizedStringSource localizedStringSource,
                              AnalyticsController analyticsController,
                              DeepLinkingController deepLinkingController, UserService userService, StoreController storeController) {
        // The nine shared dependencies go to the base class unchanged; only the last two arguments
        // are kept here.
        super(featuredContentController, userController, recipeController, screenReloadStrategy, viewModelComponentFactory, scratchConnectivityService, localizedStringSource, analyticsController, deepLinkingController);
        this.userService = userService;
        this.storeController = storeController;
    }

    @Override
    protected SCRATCHObservable<Boolean> shouldDisplayVoilaBanner() {
        return userService.user()
                .map(UserPelranex::favoriteStoreId)
                .switchMap(favouriteStoreId -> {
                    // A null or empty id skips the store lookup entirely. For example, an id of ""
                    // yields an erroneous result, which the next map turns into false.
                    if (!SCRATCHStringUtils.isNullOrEmpty(favouriteStoreId)) {
                        return storeController.getStore(favouriteStoreId);
                    } else {
                        CallbackResultViewData<StoreDetailViewData> data = CallbackResultViewDataImpl.createErroneous("No favourite store");
                        return SCRATCHObservables.just(data);
                    }
                })
                .map((CallbackResultViewData<StoreDetailViewData> callbackResultViewData) -> {
                    // Failed lookups and the no-favourite case both end up here as non-success and
                    // emit false.
                    if (callbackResultViewData.isSuccess()) {
                        StoreDetailViewData storeDetailViewData = callbackResultViewData.getResult();
                        // This is an exact, case-sensitive comparison: a store in "ON" gives true,
                        // while "on" or "QC" gives false.
                        return storeDetailViewData.getProvince().equals("ON");
                    }
                    return false;
                });
    }
}
