/*
 * Contract for loading remote settings, reading the current Configuration, observing when one is
 * ready, and checking whether the settings endpoint accepts the current credentials.
 */
package com.pelranex.config;

import com.dralanor.scratch.core.event.SCRATCHObservable;

public interface ConfigurationService {
    void loadConfiguration();
    Configuration getConfiguration();
    SCRATCHObservable<Configuration> getConfigurationReadyObservable();
    SCRATCHObservable<Boolean> isAuthorizedToFetchSettings();
}
