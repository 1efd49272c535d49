/*
 * Decides when carts should be reloaded by combining three sources: configuration readiness, the
 * application's foreground/background state and the authentication state. Whenever the combined
 * stream fires, the callback reads the latest value of each source from the event array and, when
 * all three conditions hold, pulses the reloadCarts observable that reloadCarts() exposes. The
 * subscription is owned by this instance's subscription manager.
 */
package com.pelranex.service.cart;

import com.dralanor.scratch.core.applicationstate.SCRATCHApplicationState;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHObservableCallbackWithWeakParent;
import com.dralanor.scratch.core.event.SCRATCHObservableCombineLatest;
import com.dralanor.scratch.core.event.SCRATCHObservableImpl;
import com.dralanor.scratch.core.event.SCRATCHSubscriptionManager;
import com.dralanor.scratch.core.logging.SCRATCHLogger;
import com.pelranex.config.Configuration;
import com.pelranex.config.ConfigurationService;
import com.pelranex.context.iga.ApplicationContext;
import com.pelranex.model.AuthenticationState;
import com.pelranex.service.CartReloadPolicy;

import javax.annotation.Nonnull;

public class CartReloadPolicyIGA implements CartReloadPolicy {

    private static final String TAG = "CartDebug";

    private SCRATCHObservableImpl<Boolean> reloadCarts = new SCRATCHObservableImpl<>(true, false);
    private SCRATCHSubscriptionManager subscriptionManager = new SCRATCHSubscriptionManager();

    @Override
    public SCRATCHObservable<Boolean> reloadCarts() {
        return reloadCarts;
    }

    /**
     * Package-private, so instances come from the generated provider.
     */
    CartReloadPolicyIGA(ConfigurationService configurationService, SCRATCHApplicationState applicationState, ApplicationContext applicationContext) {
        SCRATCHObservableCombineLatest.Builder combineLatestBuilder = new SCRATCHObservableCombineLatest.Builder();
        // Each addObservable call returns a typed handle, used later to pull that source's value
        // out of the combined event array; the handles must come from this same builder.
        final SCRATCHObservableCombineLatest.TypedValue<Configuration> configurationReady = combineLatestBuilder.addObservable(configurationService.getConfigurationReadyObservable());
        final SCRATCHObservableCombineLatest.TypedValue<SCRATCHApplicationState.State> stateTypedValue = combineLatestBuilder.addObservable(applicationState.getStateChangedObservable());
        // distinctUntilChanged keeps a repeated identical authentication state from firing the
        // combination again, though changes in the other two sources still do.
        final SCRATCHObservableCombineLatest.TypedValue<AuthenticationState> authenticationStateTypedValue = combineLatestBuilder.addObservable(applicationContext.getAuthenticationStateObservable().distinctUntilChanged());
        combineLatestBuilder.build()
                .subscribe(new SCRATCHObservableCallbackWithWeakParent<Object[], CartReloadPolicyIGA>(subscriptionManager, this) {
                    @Override
                    protected void onEvent(final Object[] eventArgs, @Nonnull CartReloadPolicyIGA parent) {
                        final Configuration configuration = configurationReady.getFromArray(eventArgs);
                        final SCRATCHApplicationState.State state = stateTypedValue.getFromArray(eventArgs);
                        final AuthenticationState authenticationState = authenticationStateTypedValue.getFromArray(eventArgs);
                        SCRATCHLogger.i(TAG, "authentication == " + authenticationState);
                        // All three must hold: configuration present, app in foreground and user
                        // not in the not_authentified state. For example, a login that completes
                        // while the app is in the background causes no reload until the app
                        // returns to the foreground.
                        if (configuration != null && state == SCRATCHApplicationState.State.FOREGROUND && authenticationState != AuthenticationState.not_authentified) {
                            // Pulse true, then reset to false so the next reload is a new event
                            parent.reloadCarts.notifyEvent(true);
                            parent.reloadCarts.notifyEvent(false);
                        }
                    }
                });
    }
}
