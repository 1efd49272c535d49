/*
 * Delivers each event with a fresh child subscription manager and a strong reference to the
 * parent, or cancels the subscription token once the parent has been collected. The public onEvent
 * replaces the inherited path: it registers the token itself, reads the parent once, and calls the
 * three-argument hook directly. The two-argument hook is final and re-checks the parent, so a
 * direct call to it also skips a collected parent.
 */
package com.dralanor.scratch.core.event;

import com.dralanor.scratch.core.weak.SCRATCHWeakReference;

import javax.annotation.ParametersAreNonnullByDefault;

/**
 * A child-subscription-manager callback holding its parent weakly. Once the parent is collected,
 * the next event cancels the subscription instead of being delivered.
 */
@ParametersAreNonnullByDefault
public abstract class SCRATCHObservableCallbackWithChildSubscriptionManagerAndWeakParent<T, P> extends SCRATCHObservableCallbackWithChildSubscriptionManager<T> {
    private final SCRATCHWeakReference<P> weakParent;

    public SCRATCHObservableCallbackWithChildSubscriptionManagerAndWeakParent(SCRATCHSubscriptionManager subscriptionManager, P parent) {
        super(subscriptionManager);
        this.weakParent = new SCRATCHWeakReference<>(parent);
    }

    @Override
    public void onEvent(SCRATCHObservable.Token token, T data) {
        decorateSubscriptionTokenSynchronous(token);
        P parent = weakParent.get();
        // With no parent, no child manager is created, so the previous child manager is not
        // cancelled by this event.
        if (parent == null) {
            token.cancel();
        } else {
            // The parent read above is passed on, so it stays reachable for the whole hook call.
            onEvent(newChildSubscriptionManager(), data, parent);
        }
    }

    @Override
    protected final void onEvent(SCRATCHSubscriptionManager childSubscriptionManager, T data) {
        P parent = weakParent.get();
        if (parent != null) {
            onEvent(childSubscriptionManager, data, parent);
        }
    }

    protected abstract void onEvent(SCRATCHSubscriptionManager childSubscriptionManager, T data, P parent);
}
