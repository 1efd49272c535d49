/*
 * Holds the current remote-config map in an observable and hands out per-key views of it. The
 * constructor seeds the map with defaults and subscribes to application state. Each move to
 * foreground starts a fetch operation; a successful result replaces the whole map, and a failure
 * is only logged. Each fetch cancels the previous fetch's subscription manager and starts a new
 * one, so the earlier callback and operation are cancelled. Both managers are cancelled in
 * finalize.
 */
package com.pelranex.service.FeatureSet.impl;

import com.dralanor.scratch.core.applicationstate.SCRATCHApplicationState;
import com.dralanor.scratch.core.connectivity.SCRATCHConnectivityService;
import com.dralanor.scratch.core.event.SCRATCHFunction;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHObservableImpl;
import com.dralanor.scratch.core.event.SCRATCHObservableNullSafeCallbackWithWeakParent;
import com.dralanor.scratch.core.event.SCRATCHSubscriptionManager;
import com.dralanor.scratch.core.filter.SCRATCHFilters;
import com.dralanor.scratch.core.logging.SCRATCHLogger;
import com.dralanor.scratch.core.operation.SCRATCHOperation;
import com.dralanor.scratch.core.operation.SCRATCHOperationResult;
import com.dralanor.scratch.core.operation.errorhandling.SCRATCHRetryAfterDelayWithConnectivityErrorHandlingStrategy;
import com.dralanor.scratch.core.timer.SCRATCHTimer;
import com.pelranex.api.helper.HttpHelper;
import com.pelranex.service.FeatureSet.RemoteConfigDefaultValueProvider;
import com.pelranex.service.FeatureSet.RemoteConfigOperationFactory;
import com.pelranex.service.FeatureSet.RemoteConfigService;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class RemoteConfigServiceImpl implements RemoteConfigService {

    private static final String TAG = RemoteConfigServiceImpl.class.getName();

    /**
     * Owns the application-state subscription for the service's whole life; only finalize cancels
     * it.
     */
    @Nonnull
    private final SCRATCHSubscriptionManager lifeBoundSubscriptionManager = new SCRATCHSubscriptionManager();

    /**
     * The latest full config map. Every feature observable is derived from it, and the constructor
     * first feeds it the defaults.
     */
    @Nonnull
    private final SCRATCHObservableImpl<Map<String, Object>> observable = new SCRATCHObservableImpl<>(true);

    @Nonnull
    private final RemoteConfigOperationFactory remoteConfigOperationFactory;

    @Nonnull
    private final SCRATCHApplicationState applicationState;

    /**
     * Not final because each fetch replaces it; it holds the current fetch's result callback and
     * operation, so both are cancelled together.
     */
    @Nonnull
    private SCRATCHSubscriptionManager refreshConfigBoundSubscriptionManager = new SCRATCHSubscriptionManager();

    @Nonnull
    private final SCRATCHConnectivityService connectivityService;
    @Nonnull
    private final SCRATCHTimer.Factory timerFactory;

    public RemoteConfigServiceImpl(@Nonnull final RemoteConfigOperationFactory remoteConfigOperationFactory,
                                   @Nonnull final SCRATCHApplicationState applicationState,
                                   @Nonnull final RemoteConfigDefaultValueProvider remoteConfigDefaultValueProvider,
                                   @Nonnull final SCRATCHConnectivityService connectivityService,
                                   @Nonnull final SCRATCHTimer.Factory timerFactory) {
        this.remoteConfigOperationFactory = remoteConfigOperationFactory;
        this.applicationState = applicationState;
        this.connectivityService = connectivityService;
        this.timerFactory = timerFactory;


        // The defaults are pushed before the lifecycle subscription, so a map is published even if
        // no fetch ever succeeds.
        observable.notifyEvent(remoteConfigDefaultValueProvider.getDefaultValues());

        subscribeToApplicationLifecycle();
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        // Stops any running fetch and its callback, then the foreground subscription, so nothing
        // new is started from this service.
        refreshConfigBoundSubscriptionManager.cancel();
        lifeBoundSubscriptionManager.cancel();
    }

    @Nonnull
    @Override
    public <T> SCRATCHObservable<T> getFeatureObservable(@Nonnull final String key) {
        // Each call wraps the shared map in a new mapping function. A key missing from the map
        // yields null rather than an error: with the defaults, "nativeCheckout" maps to false and
        // any other key maps to null.
        return observable.map(new RemoteConfigSpecificFeatureMappingFunction<T>(key));
    }

    private static class RemoteConfigSpecificFeatureMappingFunction<T> implements SCRATCHFunction<Map<String, Object>, T> {
        @Nonnull
        private final String featureKey;

        RemoteConfigSpecificFeatureMappingFunction(@Nonnull final String key) {
            this.featureKey = key;
        }

        @Nullable
        @Override
        public T apply(final Map<String, Object> valueMap) {
            // The cast to T is unchecked because of erasure, so a value of the wrong type passes
            // here and only fails where the caller uses it.
            return valueMap.containsKey(featureKey) ? (T) valueMap.get(featureKey) : null;
        }
    }

    private void subscribeToApplicationLifecycle() {
        // distinctUntilChanged drops repeated states, so the filter passes only real changes to
        // FOREGROUND, and each one starts a new fetch.
        applicationState.getStateChangedObservable()
                .distinctUntilChanged()
                .filter(SCRATCHFilters.isEqualTo(SCRATCHApplicationState.State.FOREGROUND))
                .subscribe(new SCRATCHObservableNullSafeCallbackWithWeakParent<SCRATCHApplicationState.State, RemoteConfigServiceImpl>(lifeBoundSubscriptionManager, this) {

                    @Override
                    protected void onNonNullEvent(@Nonnull SCRATCHApplicationState.State event, @Nonnull RemoteConfigServiceImpl parent) {
                        parent.fetchRemoteConfig();
                    }
                });
    }

    private void fetchRemoteConfig() {
        SCRATCHLogger.d(TAG, "Fetching remote config...");

        // Must run before the subscription below. That callback is registered on the fresh
        // manager, and cancelling afterwards would drop it.
        invalidateAndRecreateFetchConfigSubscriptionManager();

        final SCRATCHOperation<Map<String, Object>> operation = remoteConfigOperationFactory.makeFetchRemoteConfigurationOperation();
        // first() takes only the operation's single finish event, and the callback is tied to the
        // new manager so the next fetch can cancel it.
        operation
                .didFinishEvent()
                .first()
                .subscribe(new SCRATCHObservableNullSafeCallbackWithWeakParent<SCRATCHOperationResult<Map<String, Object>>, RemoteConfigServiceImpl>(refreshConfigBoundSubscriptionManager, this){
                    @Override
                    protected void onNonNullEvent(@Nonnull SCRATCHOperationResult<Map<String, Object>> result, @Nonnull RemoteConfigServiceImpl parent) {
                        // A success replaces the entire map, so keys absent from the fetched map
                        // then map to null instead of falling back to the defaults.
                        if (result.isSuccess()) {
                            parent.observable.notifyEvent(result.getSuccessValue());
                        }else{
                            // On failure, the map already published (the defaults or the last
                            // fetched map) stays in place.
                            HttpHelper.printErrors(TAG, result);
                        }
                    }});
        // The strategy retries after a delay, driven by the timer factory and by connection-type
        // changes; the 3 is passed to it as given.
        operation.setErrorHandlingStrategy(new SCRATCHRetryAfterDelayWithConnectivityErrorHandlingStrategy(3, timerFactory, connectivityService.getConnectionTypeObservable()));
        operation.start();
        // Registering the operation with the fetch manager lets the next fetch, or finalize,
        // cancel it.
        refreshConfigBoundSubscriptionManager.add(operation);
    }

    private void invalidateAndRecreateFetchConfigSubscriptionManager() {
        // Cancels the previous fetch's callback and operation before the field is replaced; the
        // cancelled manager is never reused.
        refreshConfigBoundSubscriptionManager.cancel();
        refreshConfigBoundSubscriptionManager = new SCRATCHSubscriptionManager();
    }
}
