/*
 * Contract returning an observable of a caller-chosen type T for a given feature key path.
 */
package com.pelranex.service.FeatureSet;

import com.dralanor.scratch.core.event.SCRATCHObservable;

import javax.annotation.Nonnull;

public interface RemoteConfigService {
    @Nonnull
    <T> SCRATCHObservable<T> getFeatureObservable(@Nonnull String featureKeyPath);
}
