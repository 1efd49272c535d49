package com.dralanor.scratch.core.event;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.ParametersAreNonnullByDefault;

/**
 * Collects cancelables and cancels them all at once. Unlike SCRATCHSubscriptionManager it can be
 * used again after cancelAll.
 */
@ParametersAreNonnullByDefault
public class SCRATCHCancelableManager {
    private final List<SCRATCHCancelable> cancelables = new ArrayList<>();

    public synchronized void add(SCRATCHCancelable cancelable) {
        cancelables.add(cancelable);
    }

    public void cancelAll() {
        List<SCRATCHCancelable> toCancel;
        synchronized (this) {
            toCancel = new ArrayList<>(cancelables);
            cancelables.clear();
        }
        for (SCRATCHCancelable cancelable : toCancel) {
            cancelable.cancel();
        }
    }
}
