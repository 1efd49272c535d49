/*
 * Sets which features are available for this configuration on top of the base feature-set service.
 * The constructor runs the update once, right after the base constructor. Each update turns
 * products, user account and native checkout on, and turns the stamps app button and my offer off.
 */
package com.pelranex.service.impl.thriftyfoods;

import com.dralanor.scratch.core.date.SCRATCHDateProvider;
import com.dralanor.scratch.core.storage.SCRATCHKeyValueStorage;
import com.pelranex.controller.ConfigurableFeature;
import com.pelranex.service.DateFormatter;
import com.pelranex.service.impl.FeatureSetServiceOverture;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public class FeatureSetServiceTFS extends FeatureSetServiceOverture {

    public FeatureSetServiceTFS(SCRATCHDateProvider dateProvider, DateFormatter dateFormatter, SCRATCHKeyValueStorage storage) {
        super(dateProvider, dateFormatter, storage);
        updateFeatureAvailabilityObservables();
    }

    @Override
    protected void updateFeatureAvailabilityObservables() {
        // The base update runs first, so the five values below are applied after whatever the base
        // sets.
        super.updateFeatureAvailabilityObservables();
        updateObservable(ConfigurableFeature.PRODUCTS, true);
        updateObservable(ConfigurableFeature.USER_ACCOUNT, true);
        updateObservable(ConfigurableFeature.STAMPS_APP_BUTTON_AVAILABLE_KEY, false);

        updateObservable(ConfigurableFeature.NATIVE_CHECKOUT, true);
        updateObservable(ConfigurableFeature.MY_OFFER, false);
    }
}
