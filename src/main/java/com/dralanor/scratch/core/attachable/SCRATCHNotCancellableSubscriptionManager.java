package com.dralanor.scratch.core.attachable;

import com.dralanor.scratch.core.event.SCRATCHCancelable;
import com.dralanor.scratch.core.event.SCRATCHSubscriptionManager;

import javax.annotation.Nullable;

/**
 * Adds to another subscription manager but cannot cancel it: only the owner of the wrapped
 * manager does, so cancel here does nothing.
 */
public class SCRATCHNotCancellableSubscriptionManager extends SCRATCHSubscriptionManager {
    private final SCRATCHSubscriptionManager wrapped;

    public SCRATCHNotCancellableSubscriptionManager(SCRATCHSubscriptionManager wrapped) {
        this.wrapped = wrapped;
    }

    @Override
    public void add(@Nullable SCRATCHCancelable cancelable) {
        wrapped.add(cancelable);
    }

    @Override
    public void cancel() {
    }

    @Override
    public boolean isCancelled() {
        return wrapped.isCancelled();
    }
}
