package com.dralanor.scratch.core.operation.errorhandling;

import com.dralanor.scratch.core.event.SCRATCHCancelable;
import com.dralanor.scratch.core.operation.SCRATCHOperationError;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Decides what an operation does after a failed attempt: run again (now or later) or end with
 * the errors.
 */
public interface SCRATCHErrorHandlingStrategy {
    interface Decision {
        void retry();

        void dispatchErrors();
    }

    /**
     * Calls exactly one of decision's methods, now or later.
     *
     * @param failedAttempts the number of failed attempts so far, 1 for the first failure
     * @return what cancels a pending decision when the operation is cancelled, or null
     */
    @Nullable
    SCRATCHCancelable handleErrors(@Nonnull List<SCRATCHOperationError> errors, int failedAttempts, @Nonnull Decision decision);
}
