package com.dralanor.scratch.core.event;

import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

/**
 * A managed callback giving each event a new child subscription manager, cancelled when the next
 * event comes or when the parent manager is cancelled.
 */
@ParametersAreNonnullByDefault
public abstract class SCRATCHObservableCallbackWithChildSubscriptionManager<T> extends SCRATCHObservableCallback<T> {
    @Nullable
    private SCRATCHSubscriptionManager childSubscriptionManager;

    public SCRATCHObservableCallbackWithChildSubscriptionManager(SCRATCHSubscriptionManager subscriptionManager) {
        super(subscriptionManager);
    }

    @Override
    protected final void onEvent(T data) {
        onEvent(newChildSubscriptionManager(), data);
    }

    SCRATCHSubscriptionManager newChildSubscriptionManager() {
        SCRATCHSubscriptionManager child = new SCRATCHSubscriptionManager();
        synchronized (this) {
            SCRATCHCancelableUtil.safeCancel(childSubscriptionManager);
            childSubscriptionManager = child;
        }
        getSubscriptionManager().add(child);
        return child;
    }

    protected abstract void onEvent(SCRATCHSubscriptionManager childSubscriptionManager, T data);
}
