/*
 * Collects cancelables under the manager's own lock and cancels them all once. After that the list
 * is null, which serves as the cancelled flag, so a later add cancels the new item at once. Growth
 * is bounded by dropping ended tokens and managers whenever the list reaches a threshold. The
 * threshold then resets to twice the surviving count, and never drops below 32.
 */
package com.dralanor.scratch.core.event;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.java.annotation.FieldsAreNonnullByDefault;

import java.util.ArrayList;
import java.util.Iterator;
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
    /**
     * Lower bound for the prune threshold.
     */
    private static final int MINIMUM_PRUNE_SIZE = 32;

    @Nullable
    private List<SCRATCHCancelable> cancelables = new ArrayList<>();
    private int nextPruneSize = MINIMUM_PRUNE_SIZE;

    @ObjectiveCName("add:")
    public void add(@Nullable SCRATCHCancelable cancelable) {
        if (cancelable == null) {
            return;
        }
        synchronized (this) {
            if (cancelables != null) {
                // Example: at 32 items with 20 ended, 12 survive and the next prune is again at
                // 32; if 40 survive, it moves to 80.
                if (cancelables.size() >= nextPruneSize) {
                    pruneFinished(cancelables);
                    nextPruneSize = Math.max(MINIMUM_PRUNE_SIZE, cancelables.size() * 2);
                }
                cancelables.add(cancelable);
                return;
            }
        }
        // Reached only when the manager is already cancelled; the call runs outside the lock.
        cancelable.cancel();
    }

    /**
     * Drops the subscriptions and managers that already ended (such as completed first()
     * subscriptions), so a long-lived manager does not keep them all.
     */
    private static void pruneFinished(List<SCRATCHCancelable> cancelables) {
        Iterator<SCRATCHCancelable> iterator = cancelables.iterator();
        while (iterator.hasNext()) {
            SCRATCHCancelable cancelable = iterator.next();
            // Only these two kinds can report that they ended; any other cancelable stays until
            // cancel.
            if ((cancelable instanceof SCRATCHObservable.Token && ((SCRATCHObservable.Token) cancelable).isCancelled())
                    || (cancelable instanceof SCRATCHSubscriptionManager && ((SCRATCHSubscriptionManager) cancelable).isCancelled())) {
                iterator.remove();
            }
        }
    }

    @Override
    public void cancel() {
        List<SCRATCHCancelable> toCancel;
        // Swapping the list for null under the lock makes the work run once; a second or
        // concurrent call sees null and does nothing.
        synchronized (this) {
            toCancel = cancelables;
            cancelables = null;
        }
        if (toCancel != null) {
            // Cancelled in the order added.
            for (SCRATCHCancelable cancelable : toCancel) {
                // Runs outside the lock, so threads calling add or isCancelled are not blocked
                // while the items cancel.
                cancelable.cancel();
            }
        }
    }

    public synchronized boolean isCancelled() {
        return cancelables == null;
    }
}
