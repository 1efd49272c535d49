/*
 * Itch provider that builds a new RemoteConfigDefaultValueProviderImpl on each get call; the class
 * takes no dependencies, so nothing is looked up in the scope.
 */
package com.pelranex.service.FeatureSet.impl;

import com.dralanor.itch.core.provider.ItchNewInstanceProvider;

/**
 * Provider for the RemoteConfigDefaultValueProviderImpl class.
 *
 * @see RemoteConfigDefaultValueProviderImpl
 */
public final class RemoteConfigDefaultValueProviderImpl_ItchProvider extends
        ItchNewInstanceProvider<RemoteConfigDefaultValueProviderImpl> {
    @Override
    public RemoteConfigDefaultValueProviderImpl get() {
        return new RemoteConfigDefaultValueProviderImpl();
    }
}
