/*
 * Emits ReloadReason values that tell a screen whether to reload, driven by a data state that is
 * either PENDING or RECEIVED. On connect it marks the data PENDING if the expiration time has
 * passed. It then maps each data state to a reason: PENDING gives AUTOMATIC, and RECEIVED gives
 * NONE and arms a one-hour alarm that sets PENDING again. Authentication state and connection type
 * are combined so that their changes also set PENDING. After loading, setReceivedData records the
 * new state and pushes the expiration time one hour ahead.
 */
package com.pelranex.viewmodel;

import com.dralanor.scratch.core.clock.SCRATCHAlarmClock;
import com.dralanor.scratch.core.connectivity.SCRATCHConnectivityService;
import com.dralanor.scratch.core.date.SCRATCHDuration;
import com.dralanor.scratch.core.event.SCRATCHBehaviorSubject;
import com.dralanor.scratch.core.event.SCRATCHColdObservable;
import com.dralanor.scratch.core.event.SCRATCHConsumer2;
import com.dralanor.scratch.core.event.SCRATCHConsumer3;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHObservableCombineLatest;
import com.dralanor.scratch.core.event.SCRATCHObservables;
import com.dralanor.scratch.core.event.SCRATCHSubscriptionManager;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.common.ReloadReason;
import com.pelranex.common.ReloadStrategyDataState;
import com.pelranex.context.iga.ApplicationContext;
import com.pelranex.model.AuthenticationState;

import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

@FieldsAndParametersAreNonnullByDefault
abstract public class AbstractShouldReloadScreenObservable extends SCRATCHColdObservable<ReloadReason> {
    /**
     * One hour, used both for the invalidation alarm and for the expiration timestamp, so the two
     * expire together.
     */
    private static final SCRATCHDuration DATA_EXPIRATION_DELAY_DURATION = SCRATCHDuration.ofHours(1);

    private final ApplicationContext applicationContext;
    private final SCRATCHConnectivityService connectivityService;
    private final SCRATCHAlarmClock alarmClock;

    /**
     * Last values seen from the combined stream; null until its first emission, which therefore
     * always counts as a change.
     */
    @Nullable private AuthenticationState authenticationState;
    @Nullable private SCRATCHConnectivityService.ConnectionType connectionType;
    /**
     * Current data state; notifyEventIfChanged keeps a repeated state from emitting twice.
     */
    private final SCRATCHBehaviorSubject<ReloadStrategyDataState> dataStateObservable = SCRATCHObservables.behaviorSubject();
    /**
     * Millisecond time after which data counts as stale; starting at zero means the first connect
     * always marks the data PENDING.
     */
    private long dataExpirationTimestamp = 0;

    AbstractShouldReloadScreenObservable(ApplicationContext applicationContext, SCRATCHConnectivityService connectivityService, SCRATCHAlarmClock alarmClock) {
        this.applicationContext = applicationContext;
        this.connectivityService = connectivityService;
        this.alarmClock = alarmClock;
    }

    @Override
    protected void connect(SCRATCHSubscriptionManager subscriptionManager) {
        // Example: setReceivedData at time 1,000 sets the timestamp to 3,601,000; a connect at
        // 3,601,000 or later resets to PENDING, while an earlier one keeps RECEIVED.
        if (dateProvider.now().getTime() >= dataExpirationTimestamp) {
            dataStateObservable.notifyEventIfChanged(ReloadStrategyDataState.PENDING);
        }

        // Subscribed after the expiry check, so the consumer first sees the state just set; a
        // behavior subject hands its current value to new subscribers.
        dataStateObservable.subscribeWithChildSubscriptionManager(
            subscriptionManager,
            this,
            new DataStateConsumer()
        );

        SCRATCHObservable<AuthenticationState> authenticationStateObservable =
            applicationContext.getAuthenticationStateObservable();
        SCRATCHObservable<SCRATCHConnectivityService.ConnectionType> connectionTypeObservable =
            connectivityService.getConnectionTypeObservable();
        // Combines the latest authentication state and connection type; the consumer compares each
        // against the stored fields.
        SCRATCHObservableCombineLatest.builder()
            .append(authenticationStateObservable)
            .append(connectionTypeObservable)
            .buildEx()
            .subscribe(
                subscriptionManager,
                this,
                new AuthenticationAndConnectionConsumer(authenticationStateObservable, connectionTypeObservable)
            );
    }

    /**
     * When the one-hour alarm expires, invalidateData sets PENDING, which the data-state consumer
     * turns into an AUTOMATIC reload.
     */
    private void scheduleDataInvalidation(SCRATCHSubscriptionManager subscriptionManager) {
        alarmClock.createAlarmWithDuration(DATA_EXPIRATION_DELAY_DURATION)
            .onExpired().subscribe(subscriptionManager, this, (disposable, screenObservable) -> {
                screenObservable.invalidateData();
            });
    }

    /**
     * Call after the screen has loaded its data: emits NONE through the consumer and restarts the
     * one-hour window.
     */
    public void setReceivedData() {
        dataStateObservable.notifyEventIfChanged(ReloadStrategyDataState.RECEIVED);
        this.dataExpirationTimestamp = dateProvider.now().getTime() + DATA_EXPIRATION_DELAY_DURATION.toMillis();
    }

    public void invalidateData() {
        dataStateObservable.notifyEventIfChanged(ReloadStrategyDataState.PENDING);
    }

    @ParametersAreNonnullByDefault
    private static class DataStateConsumer implements SCRATCHConsumer3<ReloadStrategyDataState, SCRATCHSubscriptionManager, AbstractShouldReloadScreenObservable> {
        @Override
        public void accept(ReloadStrategyDataState dataState, SCRATCHSubscriptionManager subscriptionManager, AbstractShouldReloadScreenObservable screenObservable) {
            // Any state other than PENDING emits NONE and schedules the alarm with the
            // subscription manager handed to this event.
            if (dataState == ReloadStrategyDataState.PENDING) {
                screenObservable.notifyEventIfChanged(ReloadReason.AUTOMATIC);
            } else {
                screenObservable.notifyEventIfChanged(ReloadReason.NONE);
                screenObservable.scheduleDataInvalidation(subscriptionManager);
            }
        }
    }

    @FieldsAndParametersAreNonnullByDefault
    private static class AuthenticationAndConnectionConsumer implements SCRATCHConsumer2<SCRATCHObservableCombineLatest.LatestValues, AbstractShouldReloadScreenObservable> {
        private final SCRATCHObservable<AuthenticationState> authenticationStateObservable;
        private final SCRATCHObservable<SCRATCHConnectivityService.ConnectionType> connectionTypeObservable;

        AuthenticationAndConnectionConsumer(SCRATCHObservable<AuthenticationState> authenticationStateObservable, SCRATCHObservable<SCRATCHConnectivityService.ConnectionType> connectionTypeObservable) {
            this.authenticationStateObservable = authenticationStateObservable;
            this.connectionTypeObservable = connectionTypeObservable;
        }

        @Override
        public void accept(SCRATCHObservableCombineLatest.LatestValues latestValues, AbstractShouldReloadScreenObservable screenObservable) {
            AuthenticationState authenticationState = latestValues.from(authenticationStateObservable);
            // The first value, or any change of authentication state, forces a reload.
            if (screenObservable.authenticationState == null || screenObservable.authenticationState != authenticationState) {
                screenObservable.authenticationState = authenticationState;
                screenObservable.invalidateData();
            }

            SCRATCHConnectivityService.ConnectionType connectionType = latestValues.from(connectionTypeObservable);
            if (screenObservable.connectionType == null || screenObservable.connectionType != connectionType) {
                screenObservable.connectionType = connectionType;
                // Losing the connection only records NO_INTERNET; any other type, such as coming
                // back online, forces a reload.
                if (screenObservable.connectionType != SCRATCHConnectivityService.ConnectionType.NO_INTERNET) {
                    screenObservable.invalidateData();
                }
            }
        }
    }
}
