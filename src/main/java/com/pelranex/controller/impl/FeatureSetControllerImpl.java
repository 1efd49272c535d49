/*
 * Passes feature-availability queries straight to the feature set service and returns its
 * observable unchanged. The constructor is package-private, so instances come from this package,
 * for example from its Itch provider.
 */
package com.pelranex.controller.impl;

import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.pelranex.controller.ConfigurableFeature;
import com.pelranex.controller.FeatureSetController;
import com.pelranex.service.FeatureSetService;

import javax.annotation.Nonnull;

public class FeatureSetControllerImpl implements FeatureSetController {

    private final FeatureSetService featureSetService;

    FeatureSetControllerImpl(@Nonnull final FeatureSetService featureSetService) {
        this.featureSetService = featureSetService;
    }

    @Override
    public SCRATCHObservable<Boolean> getFeatureAvailabilityObservable(@Nonnull ConfigurableFeature feature) {
        return featureSetService.getFeatureAvailabilityObservable(feature);
    }
}
