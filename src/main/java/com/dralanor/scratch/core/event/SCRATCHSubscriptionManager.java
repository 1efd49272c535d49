package com.dralanor.scratch.core.event;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.java.annotation.FieldsAreNonnullByDefault;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

/**
 * Holds subscriptions and other cancelables and cancels them together. Once cancelled, anything
 * added is cancelled at once.
 */
@ObjectiveCName("SCRATCHSubscriptionManager")
@FieldsAreNonnullByDefault
@ParametersAreNonnullByDefault
public class SCRATCHSubscriptionManager implements SCRATCHCancelable {
    @Nullable
    private List<SCRATCHCancelable> cancelables = new ArrayList<>();

    @ObjectiveCName("add:")
    public void add(@Nullable SCRATCHCancelable cancelable) {
        if (cancelable == null) {
            return;
        }
        synchronized (this) {
            if (cancelables != null) {
                cancelables.add(cancelable);
                return;
            }
        }
        cancelable.cancel();
    }

    @Override
    public void cancel() {
        List<SCRATCHCancelable> toCancel;
        synchronized (this) {
            toCancel = cancelables;
            cancelables = null;
        }
        if (toCancel != null) {
            // Cancelled in the order added.
            for (SCRATCHCancelable cancelable : toCancel) {
                cancelable.cancel();
            }
        }
    }

    public synchronized boolean isCancelled() {
        return cancelables == null;
    }
}
