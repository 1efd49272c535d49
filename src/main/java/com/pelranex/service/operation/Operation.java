package com.pelranex.service.operation;

import com.dralanor.scratch.core.event.SCRATCHCancelableUtil;
import com.dralanor.scratch.core.event.SCRATCHSubscriptionManager;
import com.dralanor.scratch.core.operation.SCRATCHBaseOperation;
import com.dralanor.scratch.core.operation.SCRATCHOperationResult;

import javax.annotation.Nonnull;

/**
 * Base operation holding a subscription manager that is canceled along with the operation.
 *
 * @param <T> The type of the objects to return
 */
public abstract class Operation<T> extends SCRATCHBaseOperation<T> {
    /**
     * Register every subscription and child operation here so cancel() stops them with this
     * operation.
     */
    @Nonnull
    protected final SCRATCHSubscriptionManager subscriptionManager = new SCRATCHSubscriptionManager();

    @Override
    public void cancel() {
        super.cancel();
        // Runs after the base cancel.
        SCRATCHCancelableUtil.safeCancel(subscriptionManager);
    }

    @Override
    public void dispatchResult(SCRATCHOperationResult<T> result) {
        super.dispatchResult(result);
    }
}
