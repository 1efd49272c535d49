/*
 * Counts attach calls so that setup and teardown run once per attached period, however many
 * callers share the instance. The first attach builds fresh subscription managers and calls the
 * subclass hook doAttach; later attaches only raise the count. Each detach lowers it, and the one
 * that reaches zero calls doDetach and cancels the manager. Flags set by the base hooks check that
 * overrides call super, and finalize checks at collection time that the count has returned to
 * zero.
 */
package com.dralanor.scratch.core.attachable;

import com.dralanor.scratch.core.Validate;
import com.dralanor.scratch.core.event.SCRATCHCancelable;
import com.dralanor.scratch.core.event.SCRATCHSubscriptionManager;

import java.util.concurrent.atomic.AtomicInteger;

import javax.annotation.Nonnull;

public class SCRATCHAttachableMultipleTimes implements SCRATCHAttachable {
    /**
     * Number of attach calls not yet matched by a detach; 0 means detached.
     */
    private final AtomicInteger refCount = new AtomicInteger(0);
    private transient SCRATCHSubscriptionManager subscriptionManager = new SCRATCHSubscriptionManager();
    /**
     * Subclasses receive this wrapper in doAttach, while the class cancels the inner manager
     * itself when the last detach happens.
     */
    private transient SCRATCHSubscriptionManager notCancelableSubscriptionManager = new SCRATCHNotCancellableSubscriptionManager(subscriptionManager);
    private boolean didCallSuperDoAttach;
    private boolean didCallSuperDoDetach;

    @Nonnull
    @Override
    public final SCRATCHCancelable attach() {
        // Trace: attach, attach gives 2 and runs doAttach once; detach gives 1 and does nothing; a
        // second detach gives 0 and tears down.
        final int value = refCount.incrementAndGet();
        if (value > getMaxAttachCount()) {
            throw new RuntimeException("'attach()' can only be called " + getMaxAttachCount() + " time(s) on an instance of class " + getClass().getSimpleName());
        } else if (value == 1) {
            // New managers are built on each first attach because the previous final detach
            // cancelled the old one, so a re-attach starts with an uncancelled manager.
            subscriptionManager = new SCRATCHSubscriptionManager();
            notCancelableSubscriptionManager = new SCRATCHNotCancellableSubscriptionManager(subscriptionManager);
            // Cleared before the hook and set only by the base doAttach, so an override that skips
            // super leaves it false and the attach throws.
            didCallSuperDoAttach = false;
            doAttach(notCancelableSubscriptionManager);
            if (!didCallSuperDoAttach) {
                throw new RuntimeException("You must call 'super.doAttach();' in class " + getClass().getSimpleName());
            }
        }

        return SCRATCHAutoDetachOnCancelCancelable.wrap(this);
    }

    @Override
    public final void detach() {
        final int value = refCount.decrementAndGet();
        if (value < 0) {
            throw new RuntimeException("'detach()' calls must be balanced with 'attach()' calls on an instance of class " + getClass().getSimpleName());
        } else if (value == 0) {
            didCallSuperDoDetach = false;
            doDetach();
            Validate.isTrue(didCallSuperDoDetach, "You must call 'super.doDetach();' in class " + getClass().getSimpleName());
            // Cancelled only after doDetach has returned, so the subclass's teardown runs before
            // its subscriptions are cancelled.
            subscriptionManager.cancel();
        }
    }

    /**
     * Validate that the attachable was previously detached.
     */
    protected void validateThatDetachWasCalled() {
        if (isAttached()) {
            throw new RuntimeException("You must call 'detach()' when an instance of class " + getClass().getSimpleName() + " is no longer used");
        }
    }

    @Override
    protected void finalize() throws Throwable {
        try {
            // Runs at garbage collection; super.finalize sits in finally so it still runs when the
            // check throws for an instance left attached.
            validateThatDetachWasCalled();
        } finally {
            super.finalize();
        }
    }

    /**
     * Override to do your attach logic. Don't forget to call {@code super.doAttach()} to prevent getting a runtime error.
     */
    protected void doAttach(SCRATCHSubscriptionManager subscriptionManager) {
        didCallSuperDoAttach = true;
    }

    /**
     * Override to do your detach logic. Don't forget to call {@code super.doDetach()} to prevent getting a runtime error.
     */
    protected void doDetach() {
        didCallSuperDoDetach = true;
    }

    public boolean isAttached() {
        return refCount.get() >= 1;
    }

    /**
     * Subclasses may lower the limit; returning 1, for example, makes a second attach before any
     * detach throw.
     */
    protected int getMaxAttachCount() {
        return Integer.MAX_VALUE;
    }
}
