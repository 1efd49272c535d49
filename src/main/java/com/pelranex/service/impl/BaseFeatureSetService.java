/*
 * Keeps one Boolean behavior subject per configurable feature, reporting whether that feature is
 * available under the latest remote configuration. The constructor loads the last persisted
 * response from key-value storage and then calls the subclass hook
 * updateFeatureAvailabilityObservables. updateFeatureSet replaces the in-memory response,
 * recomputes availability, then stores the response as JSON for the next start. The subclass hook
 * reads getResponse(), which may be null, and calls updateObservable for each feature, optionally
 * using isCurrentDateInRangeOfDates. Asking for a feature that has never been given a value
 * throws.
 */
package com.pelranex.service.impl;

import com.dralanor.scratch.core.date.SCRATCHDateProvider;
import com.dralanor.scratch.core.event.SCRATCHBehaviorSubject;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHObservables;
import com.dralanor.scratch.core.json.minimal.MinimalJsonRootNode;
import com.dralanor.scratch.core.storage.SCRATCHKeyValueStorage;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.annotations.ReturnValueAreNonnullByDefault;
import com.pelranex.controller.ConfigurableFeature;
import com.pelranex.model.RemoteConfigurationResponse;
import com.pelranex.model.RemoteConfigurationResponseMapper;
import com.pelranex.service.DateFormatter;
import com.pelranex.service.FeatureSetService;

import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@FieldsAndParametersAreNonnullByDefault
@ReturnValueAreNonnullByDefault
public abstract class BaseFeatureSetService implements FeatureSetService {

    /**
     * The pattern has no zone or milliseconds. Parsing goes through dateFormatter, and a failed
     * parse yields null, which the range check rejects.
     */
    private static final String DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss";

    /**
     * Key of the latest {@link RemoteConfigurationResponse} in {@link SCRATCHKeyValueStorage}
     */
    private static final String REMOTE_CONFIGURATION_RESPONSE_KEY = "remoteConfigurationResponseKey";

    /**
     * Entries are created lazily by updateObservable and never removed. The concurrent map lets
     * lookups run alongside updates.
     */
    private final Map<ConfigurableFeature, SCRATCHBehaviorSubject<Boolean>> observableMap = new ConcurrentHashMap<>();

    private final SCRATCHDateProvider dateProvider;
    private final DateFormatter dateFormatter;
    private final SCRATCHKeyValueStorage keyValueStorage;

    /**
     * Stays null until storage holds a response or updateFeatureSet is called.
     */
    @Nullable
    private RemoteConfigurationResponse response;

    public BaseFeatureSetService(SCRATCHDateProvider dateProvider,
                                 DateFormatter dateFormatter,
                                 SCRATCHKeyValueStorage keyValueStorage) {
        this.dateProvider = dateProvider;
        this.dateFormatter = dateFormatter;
        this.keyValueStorage = keyValueStorage;
        // The subclass hook therefore runs during construction, before any field initializers in
        // the subclass have run.
        loadResponse();
    }

    /**
     * Persists the given {@link RemoteConfigurationResponse}, and update observables mapped to the feature switches
     *
     * @param response the response to persist for next application start
     */
    @Override
    public void updateFeatureSet(@Nonnull RemoteConfigurationResponse response) {
        // The in-memory response is set before the hook runs, because the hook reads it through
        // getResponse(). Subscribers are notified before the new response is written to storage.
        this.response = response;
        updateFeatureAvailabilityObservables();
        persistConfigurationResponse(response);
    }

    /**
     * Allows subscription to a feature flag availability status
     *
     * @param feature to look into
     * @return {@link SCRATCHObservable} for requested feature availability
     *
     * @throws UndefinedFeatureFlagException if requested {@link ConfigurableFeature} is not defined
     */
    @Override
    public SCRATCHObservable<Boolean> getFeatureAvailabilityObservable(ConfigurableFeature feature) {
        // Throws unless updateObservable has already run for this feature, which normally happens
        // in the subclass hook.
        SCRATCHBehaviorSubject<Boolean> featureStatusObservable = observableMap.get(feature);
        if (featureStatusObservable == null) {
            throw new UndefinedFeatureFlagException("No defined value for feature flag " + feature);
        }
        return featureStatusObservable;
    }

    protected abstract void updateFeatureAvailabilityObservables();

    /**
     * Both ends are inclusive: "now" equal to the start or end instant counts as inside. A range
     * with an unparseable start or end is skipped. The first matching range returns true, and an
     * empty list returns false. The current time is read again for each range.
     */
    protected Boolean isCurrentDateInRangeOfDates(List<RemoteConfigurationResponse.FeatureAvailabilityDates> dates) {
        boolean isDate = false;
        for (RemoteConfigurationResponse.FeatureAvailabilityDates d : dates) {
            Date currentDate = dateProvider.now();
            Date startDate = dateFormatter.parseDate(d.startDate(), DATE_FORMAT);
            Date endDate = dateFormatter.parseDate(d.endDate(), DATE_FORMAT);
            if (startDate != null
                    && endDate != null
                    && (currentDate.equals(startDate)
                    || currentDate.equals(endDate)
                    || (currentDate.after(startDate) && currentDate.before(endDate)))) {
                isDate = true;
                break;
            }
        }
        return isDate;
    }

    /**
     * The first call for a feature creates a subject seeded with the value; later calls emit the
     * new value to the existing subject.
     */
    protected void updateObservable(ConfigurableFeature feature, Boolean available) {
        SCRATCHBehaviorSubject<Boolean> behaviorSubject = observableMap.get(feature);
        if (behaviorSubject != null) {
            behaviorSubject.notifyEvent(available);
        } else {
            createNewObservable(feature, available);
        }
    }

    private void createNewObservable(ConfigurableFeature feature, Boolean active) {
        SCRATCHBehaviorSubject<Boolean> observableFeature = SCRATCHObservables.behaviorSubject(active);
        observableMap.put(feature, observableFeature);
    }

    private void persistConfigurationResponse(RemoteConfigurationResponse response) {
        // Serialized with the same mapper that loadResponse uses to read it back.
        String responseJson = new RemoteConfigurationResponseMapper().objectToString(response);
        keyValueStorage.putString(REMOTE_CONFIGURATION_RESPONSE_KEY, responseJson);
    }

    private void loadResponse() {
        RemoteConfigurationResponseMapper mapper = new RemoteConfigurationResponseMapper();
        // The null default means a missing key leaves response null.
        String remoteConfigurationResponseJson = keyValueStorage.getString(REMOTE_CONFIGURATION_RESPONSE_KEY, null);
        if (remoteConfigurationResponseJson != null) {
            response = mapper.mapObject(new MinimalJsonRootNode(remoteConfigurationResponseJson));
        }
        // Runs even when nothing was stored, so on a first start the hook sees a null
        // getResponse().
        updateFeatureAvailabilityObservables();
    }

    @Nullable
    protected RemoteConfigurationResponse getResponse() {
        return response;
    }
}
