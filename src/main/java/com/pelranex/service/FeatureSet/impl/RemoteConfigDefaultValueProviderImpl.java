/*
 * Supplies the fallback remote-config map that RemoteConfigServiceImpl publishes before any fetch
 * succeeds; the map holds one boolean flag.
 */
package com.pelranex.service.FeatureSet.impl;

import com.dralanor.scratch.core.SCRATCHMapBuilder;
import com.pelranex.service.FeatureSet.RemoteConfigDefaultValueProvider;

import java.util.Map;

import javax.annotation.Nonnull;

public class RemoteConfigDefaultValueProviderImpl implements RemoteConfigDefaultValueProvider {

    @Nonnull
    @Override
    public Map<String, Object> getDefaultValues() {
        // Uses the same key as the metadata list, and false keeps the flag off until a fetched map
        // replaces this one.
        return SCRATCHMapBuilder.of("nativeCheckout", false).build();
    }
}
