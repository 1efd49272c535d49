/*
 * Adds a null check in front of the subclass hook, so the hook sees only non-null data and a live
 * parent. A null event is dropped silently, but it still registers the token and still cancels it
 * if the parent is gone.
 */
package com.dralanor.scratch.core.event;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

/**
 * Like SCRATCHObservableCallbackWithWeakParent, skipping null events.
 */
@ParametersAreNonnullByDefault
public abstract class SCRATCHObservableNullSafeCallbackWithWeakParent<T, P> extends SCRATCHObservableCallbackWithWeakParent<T, P> {
    public SCRATCHObservableNullSafeCallbackWithWeakParent(SCRATCHSubscriptionManager subscriptionManager, P parent) {
        super(subscriptionManager, parent);
    }

    @Override
    protected final void onEvent(@Nullable T data, P parent) {
        if (data != null) {
            onNonNullEvent(data, parent);
        }
    }

    protected abstract void onNonNullEvent(@Nonnull T data, @Nonnull P parent);
}
