/*
 * Supplies a home content provider type whose behaviour is entirely that of its base. The class
 * passes its nine constructor arguments to the base in the same order and keeps no fields. Because
 * it declares no state and no overrides, any change in how this provider behaves has to be made in
 * the base class or by adding overrides here.
 */
package com.pelranex.viewmodel.home.provider.thriftyfoods;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.scratch.core.connectivity.SCRATCHConnectivityService;
import com.dralanor.scratch.viewmodel.factory.ViewModelComponentFactory;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.controller.AnalyticsController;
import com.pelranex.controller.ProductController;
import com.pelranex.controller.RecipeController;
import com.pelranex.service.FeatureSetService;
import com.pelranex.viewmodel.ScreenReloadStrategy;
import com.pelranex.viewmodel.home.provider.overture.HomeContentProviderOverture;
import com.pelranex.viewmodel.product.cells.ProductCellViewModelFactory;

/**
 * Thrifty Foods provider built on the Overture provider rather than the Pelranex family one. It
 * therefore takes product and feature-set dependencies instead of user, featured-content and
 * deep-linking controllers. It overrides nothing.
 */
@FieldsAndParametersAreNonnullByDefault
public class HomeContentProviderThriftyFoods extends HomeContentProviderOverture {

    /**
     * The parameter order starts with the recipe controller, unlike the family providers that
     * start with the featured-content controller. The generated provider relies on this exact
     * order.
     */
    public HomeContentProviderThriftyFoods(RecipeController recipeController,
                                           ProductController productController,
                                           ScreenReloadStrategy screenReloadStrategy,
                                           LocalizedStringSource localizedStringSource,
                                           ViewModelComponentFactory viewModelComponentFactory,
                                           SCRATCHConnectivityService connectivityService,
                                           AnalyticsController analyticsController,
                                           ProductCellViewModelFactory productCellViewModelFactory,
                                           FeatureSetService featureSetService) {
        // This is a positional pass-through. Each argument keeps its position, so the base
        // constructor's signature must stay in step with this parameter list.
        super(recipeController,
                productController,
                screenReloadStrategy,
                localizedStringSource,
                viewModelComponentFactory,
                connectivityService,
                analyticsController,
                productCellViewModelFactory,
                featureSetService);
    }
}
