/*
 * Feature-flag contract: updateFeatureSet takes a remote configuration response, and
 * getFeatureAvailabilityObservable exposes each configurable feature's availability as a Boolean
 * observable. The annotations make parameters and return values non-null.
 */
package com.pelranex.service;

import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.pelranex.annotations.ReturnValueAreNonnullByDefault;
import com.pelranex.controller.ConfigurableFeature;
import com.pelranex.model.RemoteConfigurationResponse;

import javax.annotation.ParametersAreNonnullByDefault;

@ReturnValueAreNonnullByDefault
@ParametersAreNonnullByDefault
public interface FeatureSetService {

    void updateFeatureSet(RemoteConfigurationResponse remoteConfigurationResponse);

    SCRATCHObservable<Boolean> getFeatureAvailabilityObservable(ConfigurableFeature featureType);

}
