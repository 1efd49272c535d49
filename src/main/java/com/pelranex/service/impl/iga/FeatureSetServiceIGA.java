/*
 * Adjusts the feature flags computed by the base Overture service. After the base update runs,
 * products, user account and native checkout are switched on and my-offer is switched off,
 * whatever the remote configuration says. The stamps app button is the only flag set here from the
 * remote response.
 */
package com.pelranex.service.impl.iga;

import com.dralanor.scratch.core.date.SCRATCHDateProvider;
import com.dralanor.scratch.core.storage.SCRATCHKeyValueStorage;
import com.pelranex.controller.ConfigurableFeature;
import com.pelranex.model.RemoteConfigurationResponse;
import com.pelranex.service.DateFormatter;
import com.pelranex.service.impl.FeatureSetServiceOverture;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public class FeatureSetServiceIGA extends FeatureSetServiceOverture {

    public FeatureSetServiceIGA(SCRATCHDateProvider dateProvider, DateFormatter dateFormatter, SCRATCHKeyValueStorage keyValueStorage) {
        super(dateProvider, dateFormatter, keyValueStorage);
    }

    @Override
    protected void updateFeatureAvailabilityObservables() {
        // The base update runs first, so the fixed values below are applied after it.
        super.updateFeatureAvailabilityObservables();
        updateObservable(ConfigurableFeature.PRODUCTS, true);
        updateObservable(ConfigurableFeature.USER_ACCOUNT, true);
        updateObservable(ConfigurableFeature.NATIVE_CHECKOUT, true);
        updateObservable(ConfigurableFeature.MY_OFFER, false);

        RemoteConfigurationResponse response = getResponse();
        // The button is available only when a response exists, it lists availability ranges, and
        // isCurrentDateInRangeOfDates accepts the current date for them; a missing response or
        // list turns the button off.
        boolean stampsAppAvailableNow = response != null && response.stampsAppButtonAvailabilities() != null && isCurrentDateInRangeOfDates(response.stampsAppButtonAvailabilities());
        updateObservable(ConfigurableFeature.STAMPS_APP_BUTTON_AVAILABLE_KEY, stampsAppAvailableNow);
    }
}
