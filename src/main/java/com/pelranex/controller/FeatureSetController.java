/*
 * Reports whether one ConfigurableFeature is available as a Boolean observable; the feature
 * argument must not be null.
 */
package com.pelranex.controller;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.core.event.SCRATCHObservable;

import javax.annotation.Nonnull;

public interface FeatureSetController {
    @ObjectiveCName("featureAvailabilityObservable:")
    SCRATCHObservable<Boolean> getFeatureAvailabilityObservable(@Nonnull ConfigurableFeature config);
}
