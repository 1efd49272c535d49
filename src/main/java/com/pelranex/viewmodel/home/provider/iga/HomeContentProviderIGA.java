/*
 * Extends the base home carousel with a stamps banner placed before all other pages when a feature
 * flag is on. carouselContent combines that flag with the base carousel observable and rebuilds
 * the page list only once the base result is a success, leaving pending and error states as they
 * are.
 */
package com.pelranex.viewmodel.home.provider.iga;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.scratch.core.connectivity.SCRATCHConnectivityService;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHObservableCombineLatest;
import com.dralanor.scratch.core.event.SCRATCHStateData;
import com.dralanor.scratch.viewmodel.ViewModel;
import com.dralanor.scratch.viewmodel.factory.ViewModelComponentFactory;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.controller.AnalyticsController;
import com.pelranex.controller.ConfigurableFeature;
import com.pelranex.controller.ProductController;
import com.pelranex.controller.RecipeController;
import com.pelranex.service.FeatureSetService;
import com.pelranex.viewmodel.ScreenReloadStrategy;
import com.pelranex.viewmodel.home.cells.StampsBannerViewModel;
import com.pelranex.viewmodel.home.provider.overture.HomeContentProviderOverture;
import com.pelranex.viewmodel.product.cells.ProductCellViewModelFactory;

import java.util.ArrayList;
import java.util.List;

@FieldsAndParametersAreNonnullByDefault
public class HomeContentProviderIGA extends HomeContentProviderOverture {

    public HomeContentProviderIGA(RecipeController recipeController, ProductController productController, ScreenReloadStrategy screenReloadStrategy, LocalizedStringSource stringSource, ViewModelComponentFactory componentFactory, SCRATCHConnectivityService connectivityService, AnalyticsController analyticsController, ProductCellViewModelFactory productCellViewModelFactory, FeatureSetService featureSetService) {
        super(recipeController, productController, screenReloadStrategy, stringSource, componentFactory, connectivityService, analyticsController, productCellViewModelFactory, featureSetService);
    }

    /**
     * The base class calls this hook when it wires up home content, so the banner is added without
     * changing how the product and recipe sections are built.
     */
    @Override
    protected SCRATCHObservable<SCRATCHStateData<List<ViewModel>>> carouselContent() {
        SCRATCHObservable<Boolean> stampsButtonVisibleObservable = featureSetService.getFeatureAvailabilityObservable(ConfigurableFeature.STAMPS_APP_BUTTON_AVAILABLE_KEY);

        // This same instance is appended to the combiner and later used as the key to read its
        // value back out of the latest values.
        SCRATCHObservable<SCRATCHStateData<List<ViewModel>>> carouselContentObservable = super.carouselContent();

        return new SCRATCHObservableCombineLatest.Builder()
                .append(stampsButtonVisibleObservable)
                .append(carouselContentObservable)
                .buildEx()
                .map(latestValues -> {
                    SCRATCHStateData<List<ViewModel>> carouselContents = latestValues.from(carouselContentObservable);
                    List<ViewModel> finalContents;
                    // Pending and error states are returned unchanged, so the banner only ever
                    // appears alongside successful content.
                    if (!carouselContents.hasErrors() && !carouselContents.isPending()) {
                        finalContents = new ArrayList<>();
                        Boolean isStampsBannerVisible = latestValues.from(stampsButtonVisibleObservable);
                        // The banner goes first: with the flag on and four base pages (COVID
                        // banner plus three recipes), the result holds five pages with the banner
                        // at index 0.
                        if (isStampsBannerVisible) {
                            finalContents.add(componentFactory.create(StampsBannerViewModel.class, homeNavigationDelegateProxy));
                        }
                        List<ViewModel> carouselModels = carouselContents.getData();
                        // A success with null data still yields a list, holding just the banner,
                        // or an empty list when the flag is off.
                        if (carouselModels != null) {
                            finalContents.addAll(carouselModels);
                        }
                        // The expanded list is wrapped in a new success state that replaces the
                        // base one.
                        carouselContents = SCRATCHStateData.createSuccess(finalContents);
                    }
                    return carouselContents;
                });
    }
}
