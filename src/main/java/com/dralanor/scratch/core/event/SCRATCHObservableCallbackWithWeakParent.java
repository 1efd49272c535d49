/*
 * Passes each event to a hook together with the parent, which is held only weakly so this callback
 * does not keep it alive. When the parent has been collected, the event cancels its token and is
 * dropped. The token is registered before the parent check, so the manager tracks it either way.
 */
package com.dralanor.scratch.core.event;

import com.dralanor.scratch.core.weak.SCRATCHWeakReference;

import javax.annotation.Nonnull;
import javax.annotation.ParametersAreNonnullByDefault;

/**
 * A managed callback holding its parent weakly. Once the parent is collected, the next event
 * cancels the subscription instead of being delivered.
 */
@ParametersAreNonnullByDefault
public abstract class SCRATCHObservableCallbackWithWeakParent<T, P> extends SCRATCHObservableCallback<T> {
    private final SCRATCHWeakReference<P> weakParent;

    public SCRATCHObservableCallbackWithWeakParent(SCRATCHSubscriptionManager subscriptionManager, P parent) {
        super(subscriptionManager);
        this.weakParent = new SCRATCHWeakReference<>(parent);
    }

    @Override
    public void onEvent(SCRATCHObservable.Token token, T data) {
        decorateSubscriptionTokenSynchronous(token);
        P parent = weakParent.get();
        if (parent == null) {
            token.cancel();
        } else {
            // The local strong reference keeps the parent reachable while the hook runs.
            onEvent(data, parent);
        }
    }

    @Override
    protected final void onEvent(T data) {
        P parent = weakParent.get();
        if (parent != null) {
            onEvent(data, parent);
        }
    }

    protected abstract void onEvent(T data, @Nonnull P parent);
}
