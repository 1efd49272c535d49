/*
 * Derives three feature flags from the remote configuration response held by the base service and
 * pushes them into the base service's per-feature observables. When a response exists, a flag the
 * response leaves null counts as enabled, and only an explicit false turns it off. When there is
 * no response at all, every flag is off.
 */
package com.pelranex.service.impl;

import com.dralanor.scratch.core.date.SCRATCHDateProvider;
import com.dralanor.scratch.core.storage.SCRATCHKeyValueStorage;
import com.pelranex.controller.ConfigurableFeature;
import com.pelranex.model.RemoteConfigurationResponse;
import com.pelranex.service.DateFormatter;

import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public class FeatureSetServiceOverture extends BaseFeatureSetService {
    /**
     * Adds no state of its own and hands all three collaborators to BaseFeatureSetService.
     */
    public FeatureSetServiceOverture(final SCRATCHDateProvider scratchDateProvider,
                                     final DateFormatter dateFormatter,
                                     final SCRATCHKeyValueStorage keyValueStorage) {

        super(scratchDateProvider, dateFormatter, keyValueStorage);
    }

    @Override
    protected void updateFeatureAvailabilityObservables() {
        boolean featuredProductsHomeFeatureEnabled;
        boolean featuredProductsFlyerFeatureEnabled;
        boolean featuredProductsFlyerSummaryFeatureEnabled;
        @Nullable
        final RemoteConfigurationResponse remoteConfigurationResponse = getResponse();
        if (remoteConfigurationResponse != null) {
            // Null-or-true test: null gives true, true gives true, false gives false. The second
            // operand is only unboxed when the first is not null, so no NullPointerException.
            featuredProductsHomeFeatureEnabled = remoteConfigurationResponse.homeFeaturedProductsEnabled() == null
                    || remoteConfigurationResponse.homeFeaturedProductsEnabled();
            featuredProductsFlyerFeatureEnabled = remoteConfigurationResponse.flyerRecommendedProductsEnabled() == null
                    || remoteConfigurationResponse.flyerRecommendedProductsEnabled();
            featuredProductsFlyerSummaryFeatureEnabled = remoteConfigurationResponse.productDetailsRecommendedProductsEnabled() == null
                    || remoteConfigurationResponse.productDetailsRecommendedProductsEnabled();
        } else {
            // A missing response disables everything, the opposite of a missing single flag inside
            // a present response.
            featuredProductsHomeFeatureEnabled = false;
            featuredProductsFlyerFeatureEnabled = false;
            featuredProductsFlyerSummaryFeatureEnabled = false;
        }

        // Each call passes all three values to updateObservable. The flyer-summary variable feeds
        // PRODUCT_DETAILS_RECOMMENDED_PRODUCTS.
        updateObservable(ConfigurableFeature.HOME_FEATURED_PRODUCTS, featuredProductsHomeFeatureEnabled);
        updateObservable(ConfigurableFeature.FLYER_RECOMMENDED_PRODUCTS, featuredProductsFlyerFeatureEnabled);
        updateObservable(ConfigurableFeature.PRODUCT_DETAILS_RECOMMENDED_PRODUCTS, featuredProductsFlyerSummaryFeatureEnabled);
    }
}
