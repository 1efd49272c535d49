/*
 * Contract for supplying a non-null map of default values keyed by string.
 */
package com.pelranex.service.FeatureSet;

import java.util.Map;

import javax.annotation.Nonnull;

public interface RemoteConfigDefaultValueProvider {
    @Nonnull
    Map<String, Object> getDefaultValues();
}
