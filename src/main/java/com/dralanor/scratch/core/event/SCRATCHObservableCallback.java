/*
 * Turns the token-plus-data callback into a hook that only receives the data, and puts the
 * subscription token into a subscription manager the first time the token is seen. That can happen
 * through synchronous decoration during subscribe or on the first event, whichever comes first.
 * Subclasses can read the stored token and add their own subscriptions to the same manager.
 */
package com.dralanor.scratch.core.event;

import com.google.j2objc.annotations.ObjectiveCName;

import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

/**
 * A callback whose subscription goes into a subscription manager, receiving only the event data.
 */
@ObjectiveCName("SCRATCHObservableCallbackWithManager")
@ParametersAreNonnullByDefault
public abstract class SCRATCHObservableCallback<T> implements SCRATCHObservable.Callback<T>, SCRATCHObservable.SubscriptionTokenDecorator {
    private final SCRATCHSubscriptionManager subscriptionManager;
    @Nullable
    private volatile SCRATCHObservable.Token subscriptionToken;

    public SCRATCHObservableCallback(SCRATCHSubscriptionManager subscriptionManager) {
        this.subscriptionManager = subscriptionManager;
    }

    @Override
    public void decorateSubscriptionTokenSynchronous(SCRATCHObservable.Token token) {
        // Only the first token is stored and added to the manager; later calls, such as the one
        // made on every event, change nothing.
        if (subscriptionToken == null) {
            subscriptionToken = token;
            subscriptionManager.add(token);
        }
    }

    @Override
    public void onEvent(SCRATCHObservable.Token token, T data) {
        decorateSubscriptionTokenSynchronous(token);
        onEvent(data);
    }

    protected abstract void onEvent(T data);

    @Nullable
    protected SCRATCHObservable.Token getSubscriptionToken() {
        return subscriptionToken;
    }

    protected SCRATCHSubscriptionManager getSubscriptionManager() {
        return subscriptionManager;
    }
}
