/*
 * Lets an instance be attached by one caller at a time: attach throws if already attached and
 * detach throws if not attached. Attach builds fresh subscription managers and calls the subclass
 * hook doAttach with the wrapper; detach calls doDetach and then cancels the inner manager. A
 * single flag, reset before each hook and set by the base implementations, checks that overrides
 * call super. Because detach clears the attached state, the instance can be attached again after a
 * detach.
 */
package com.dralanor.scratch.core.attachable;

import com.dralanor.scratch.core.event.SCRATCHCancelable;
import com.dralanor.scratch.core.event.SCRATCHSubscriptionManager;

import java.util.concurrent.atomic.AtomicBoolean;

import javax.annotation.Nonnull;

public class SCRATCHAttachableOnce implements SCRATCHAttachable {
    private final AtomicBoolean isAttached = new AtomicBoolean(false);
    private transient SCRATCHSubscriptionManager subscriptionManager = new SCRATCHSubscriptionManager();
    private transient SCRATCHSubscriptionManager notCancelableSubscriptionManager = new SCRATCHNotCancellableSubscriptionManager(subscriptionManager);
    private boolean didCallSuperDoAttachDoDetach;

    @Nonnull
    @Override
    public final SCRATCHCancelable attach() {
        // getAndSet checks and marks attached in one atomic step, so of two concurrent attach
        // calls only one sees false and proceeds.
        boolean wasAttached = isAttached.getAndSet(true);
        if (wasAttached) {
            throw new RuntimeException("'attach()' can only be called once on an instance of class " + getClass().getSimpleName());
        }

        // Rebuilt on every attach because the previous detach cancelled the old manager.
        subscriptionManager = new SCRATCHSubscriptionManager();
        notCancelableSubscriptionManager = new SCRATCHNotCancellableSubscriptionManager(subscriptionManager);

        // One flag serves both hooks; it is reset right before each so a value left over from the
        // other hook cannot satisfy the check.
        didCallSuperDoAttachDoDetach = false;
        doAttach(notCancelableSubscriptionManager);
        if (!didCallSuperDoAttachDoDetach) {
            throw new RuntimeException("You must call 'super.doAttach();' in class " + getClass().getSimpleName());
        }

        return SCRATCHAutoDetachOnCancelCancelable.wrap(this);
    }

    @Override
    public final void detach() {
        // Clearing the state first means a second detach throws instead of running doDetach twice.
        final boolean wasAttached = isAttached.getAndSet(false);
        if (!wasAttached) {
            throw new RuntimeException("'detach()' can only be called if 'attach()' was called on an instance of class " + getClass().getSimpleName());
        }

        didCallSuperDoAttachDoDetach = false;
        doDetach();
        if (!didCallSuperDoAttachDoDetach) {
            throw new RuntimeException("You must call 'super.doDetach();' in class " + getClass().getSimpleName());
        }

        // Cancelled only after doDetach has returned and its super call was confirmed.
        subscriptionManager.cancel();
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
            // Called at garbage collection; throws if the instance was never detached, while
            // super.finalize still runs through finally.
            validateThatDetachWasCalled();
        } finally {
            super.finalize();
        }
    }

    /**
     * Override to do your attach logic. Don't forget to call {@code super.doAttach()} to prevent getting a runtime error.
     */
    protected void doAttach(SCRATCHSubscriptionManager subscriptionManager) {
        didCallSuperDoAttachDoDetach = true;
    }

    /**
     * Override to do your detach logic. Don't forget to call {@code super.doDetach()} to prevent getting a runtime error.
     */
    protected void doDetach() {
        didCallSuperDoAttachDoDetach = true;
    }

    public boolean isAttached() {
        return isAttached.get();
    }
}
