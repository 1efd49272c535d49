/*
 * Simpler reload policy: it pulses reloadCarts every time the application state changes to
 * FOREGROUND, with no configuration or authentication checks.
 */
package com.pelranex.service.cart;

import com.dralanor.scratch.core.applicationstate.SCRATCHApplicationState;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHObservableImpl;
import com.dralanor.scratch.core.filter.SCRATCHFilters;
import com.pelranex.service.CartReloadPolicy;

import javax.annotation.Nonnull;

public class CartReloadPolicyPelranex implements CartReloadPolicy {

    private SCRATCHObservableImpl<Boolean> reloadCarts = new SCRATCHObservableImpl<>(true, false);

    @Override
    public SCRATCHObservable<Boolean> reloadCarts() {
        return reloadCarts;
    }

    public CartReloadPolicyPelranex(SCRATCHApplicationState applicationState) {
        applicationState.getStateChangedObservable()
                .filter(SCRATCHFilters.<SCRATCHApplicationState.State>isEqualTo(SCRATCHApplicationState.State.FOREGROUND))
                .subscribe(new SCRATCHObservable.CallbackWithWeakParent<SCRATCHApplicationState.State, CartReloadPolicyPelranex>(this) {
                    @Override
                    protected void onEvent(@Nonnull SCRATCHObservable.Token token, SCRATCHApplicationState.State state, @Nonnull CartReloadPolicyPelranex parent) {
                        // Pulse true, then reset to false so the next reload is a new event
                        parent.reloadCarts.notifyEvent(true);
                        parent.reloadCarts.notifyEvent(false);
                    }
                });

    }
}
