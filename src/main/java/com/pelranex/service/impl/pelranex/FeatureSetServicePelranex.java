/*
 * Sets a fixed feature availability for this flavor. The constructor sets up BaseFeatureSetService
 * with the date provider, formatter and storage, then publishes one value per listed feature:
 * MY_OFFER is made available and the seven others are turned off.
 */
package com.pelranex.service.impl.pelranex;

import com.dralanor.scratch.core.date.SCRATCHDateProvider;
import com.dralanor.scratch.core.storage.SCRATCHKeyValueStorage;
import com.pelranex.controller.ConfigurableFeature;
import com.pelranex.service.DateFormatter;
import com.pelranex.service.impl.BaseFeatureSetService;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public class FeatureSetServicePelranex extends BaseFeatureSetService {
    FeatureSetServicePelranex(SCRATCHDateProvider dateProvider, DateFormatter dateFormatter, SCRATCHKeyValueStorage keyValueStorage) {
        super(dateProvider, dateFormatter, keyValueStorage);
        // Runs only after super returns, so the base service is ready before any feature value is
        // pushed.
        updateFeatureAvailabilityObservables();
    }

    @Override
    protected void updateFeatureAvailabilityObservables() {
        updateObservable(ConfigurableFeature.HOME_FEATURED_PRODUCTS, false);
        updateObservable(ConfigurableFeature.FLYER_RECOMMENDED_PRODUCTS, false);
        updateObservable(ConfigurableFeature.PRODUCT_DETAILS_RECOMMENDED_PRODUCTS, false);
        updateObservable(ConfigurableFeature.PRODUCTS, false);
        updateObservable(ConfigurableFeature.USER_ACCOUNT, false);
        updateObservable(ConfigurableFeature.STAMPS_APP_BUTTON_AVAILABLE_KEY, false);
        updateObservable(ConfigurableFeature.NATIVE_CHECKOUT, false);
        // The one feature set to true; changing any flag means editing its literal in this method.
        updateObservable(ConfigurableFeature.MY_OFFER, true);
    }
}
