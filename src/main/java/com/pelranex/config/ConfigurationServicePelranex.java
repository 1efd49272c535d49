/*
 * Static configuration service that never loads or fetches anything. Its observable starts with a
 * Configuration over an empty map, so every string getter gives null and the order-item limit is
 * -1.
 */
package com.pelranex.config;

import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHObservableImpl;
import com.dralanor.scratch.core.event.SCRATCHSingleValueObservable;

import java.util.HashMap;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public class ConfigurationServicePelranex implements ConfigurationService {
    private final SCRATCHObservableImpl<Configuration> configurationObservable =
            new SCRATCHObservableImpl<>(true, new Configuration(new HashMap<>()));

    @Override
    public Configuration getConfiguration() {
        // Returns the observable's last value, which stays the initial empty Configuration because
        // nothing else is published here.
        return configurationObservable.getLastResult();
    }

    @Override
    public SCRATCHObservable<Configuration> getConfigurationReadyObservable() {
        return configurationObservable;
    }

    @Override
    public SCRATCHObservable<Boolean> isAuthorizedToFetchSettings() {
        // Always reports false, with no request made.
        return SCRATCHSingleValueObservable.from(false);
    }

    @Override
    public void loadConfiguration() {
        // Pelranex doesn't use dynamic configurations
    }
}
