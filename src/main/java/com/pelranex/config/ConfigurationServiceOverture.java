/*
 * Loads the banner's settings map, keeping a copy in dictionary storage and refreshing it over
 * HTTP. On first load a stored copy is applied at once and a background fetch refreshes it. With
 * nothing stored, the fetch result is what publishes the configuration. Each applied map replaces
 * the current Configuration and puts the sale scope into the dynamic property resolver, along with
 * the featured store when no store scope is set yet. Listeners are told through the ready
 * observable, but a background refresh updates state without notifying them.
 */
package com.pelranex.config;

import com.dralanor.scratch.core.event.SCRATCHFunction;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHObservableImpl;
import com.dralanor.scratch.core.logging.SCRATCHLogger;
import com.dralanor.scratch.core.operation.SCRATCHOperation;
import com.dralanor.scratch.core.operation.SCRATCHOperationResult;
import com.dralanor.scratch.core.storage.SCRATCHDictionaryStorage;
import com.pelranex.Banner;
import com.pelranex.api.helper.HttpHelper;
import com.pelranex.bootstrap.DynamicItchPropertyResolver;

import java.util.Map;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public class ConfigurationServiceOverture implements ConfigurationService {
    private static final String TAG = ConfigurationServiceOverture.class.getName();

    /**
     * Null until a map has been applied. It is read and written only inside synchronized methods.
     */
    private Configuration configuration;
    private SCRATCHObservableImpl<Configuration> configurationReadyObservable = new SCRATCHObservableImpl<Configuration>(true);
    private SCRATCHDictionaryStorage dictionaryStorage;
    private DynamicItchPropertyResolver dynamicItchPropertyResolver;
    private ConfigurationHttpOperationFactory configurationHttpOperationFactory;

    ConfigurationServiceOverture(SCRATCHDictionaryStorage dictionaryStorage, DynamicItchPropertyResolver dynamicItchPropertyResolver,
                                 ConfigurationHttpOperationFactory configurationHttpOperationFactory) {
        this.dictionaryStorage = dictionaryStorage;
        this.dynamicItchPropertyResolver = dynamicItchPropertyResolver;
        this.configurationHttpOperationFactory = configurationHttpOperationFactory;
    }

    @Override
    public synchronized void loadConfiguration() {
        // Once a configuration exists, later calls do nothing and start no fetch.
        if (configuration == null) {
            Map<String, Object> config = dictionaryStorage.readFromStorage();
            // An empty stored map counts as no saved copy, so the fetch both stores and publishes
            // the result.
            if (config.isEmpty()) {
                SCRATCHLogger.i(TAG, "Configuration not found, fetching it");
                triggerFetchConfig(true);
            } else {
                SCRATCHLogger.i(TAG, "Loading configuration from local storage");
                handleConfig(config, true);
                // False here means the refreshed map replaces storage and the configuration
                // without a second notification, since listeners were already notified from the
                // stored copy.
                triggerFetchConfig(false);
            }
        }
    }

    @Override
    public synchronized Configuration getConfiguration() {
        return configuration;
    }

    @Override
    public SCRATCHObservable<Configuration> getConfigurationReadyObservable() {
        return configurationReadyObservable;
    }

    /**
     * Starts a separate fetch on every call. Its finish event maps to true for any result that
     * HttpHelper does not flag as an authentication error.
     */
    @Override
    public SCRATCHObservable<Boolean> isAuthorizedToFetchSettings() {
        SCRATCHOperation<Map<String, Object>> fetchConfiguration = configurationHttpOperationFactory.fetchConfiguration(Banner.getCurrentBannerConfigurationId());
        fetchConfiguration.start();
        return fetchConfiguration.didFinishEvent().map(new SCRATCHFunction<SCRATCHOperationResult<Map<String, Object>>, Boolean>() {
            @Override
            public Boolean apply(SCRATCHOperationResult<Map<String, Object>> mapSCRATCHOperationResult) {
                return !HttpHelper.hasAuthenticationError(mapSCRATCHOperationResult);
            }
        });
    }

    private void triggerFetchConfig(final boolean shouldUpdateObservable) {
        SCRATCHOperation<Map<String, Object>> fetchConfiguration = configurationHttpOperationFactory.fetchConfiguration(Banner.getCurrentBannerConfigurationId());
        // Only the first finish event is handled. The callback is subscribed before start() is
        // called below.
        fetchConfiguration.didFinishEvent().first().subscribe(new SCRATCHObservable.Callback<SCRATCHOperationResult<Map<String, Object>>>() {
            @Override
            public void onEvent(SCRATCHObservable.Token t, SCRATCHOperationResult<Map<String, Object>> operationResult) {
                if (operationResult.isSuccess()) {
                    SCRATCHLogger.i(TAG, "Configuration fetched successfully");
                    Map<String, Object> newConfiguration = operationResult.getSuccessValue();
                    // The fetched map is saved before it is applied, so a later readFromStorage
                    // returns it.
                    dictionaryStorage.writeToStorage(newConfiguration);
                    handleConfig(newConfiguration, shouldUpdateObservable);
                } else {
                    // On failure nothing changes: storage keeps any earlier copy and the
                    // configuration stays as it was, possibly null.
                    SCRATCHLogger.e(TAG, "Unable to load configuration!");
                }
            }
        });
        fetchConfiguration.start();
    }

    /**
     * Synchronized because it is reached from the fetch callback as well as from
     * loadConfiguration.
     */
    private synchronized void handleConfig(Map<String, Object> configuration, boolean shouldUpdateObservable) {
        this.configuration = new Configuration(configuration);

        SCRATCHLogger.d(TAG, "Putting sale scope in itch dynamic property resolver");
        // The sale scope is overwritten on every apply, with null when the map has no scopeId.
        dynamicItchPropertyResolver.put("saleScope", this.configuration.getSaleScope());

        // An existing store scope is kept; the featured store only fills an empty slot.
        if (dynamicItchPropertyResolver.get("storeScope") == null) {
            dynamicItchPropertyResolver.put("storeScope", this.configuration.getFeaturedStore());
        }

        // Only the first publication of a configuration passes true. A refresh after a stored copy
        // passes false.
        if (shouldUpdateObservable) {
            configurationReadyObservable.notifyEvent(this.configuration);
        }
    }
}
