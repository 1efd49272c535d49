package com.dralanor.scratch.core.operation;

import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHSubscriptionManager;
import com.dralanor.scratch.core.operation.errorhandling.SCRATCHErrorHandlingStrategy;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.annotation.Nonnull;

/**
 * An operation with no queues of its own: start() does the work (usually by composing other
 * operations or observables, registered in subscriptionManager) and the result reaches listeners
 * on the thread that dispatches it. cancel() cancels subscriptionManager and ends the operation
 * with a cancelled result.
 */
public abstract class SCRATCHShallowOperation<T> implements SCRATCHOperation<T> {
    protected final SCRATCHSubscriptionManager subscriptionManager = new SCRATCHSubscriptionManager();

    private final AtomicBoolean isCancelled = new AtomicBoolean();
    private final SCRATCHOperationResultDispatcher<T> resultDispatcher = new SCRATCHOperationResultDispatcher<>(null, new AtomicBoolean());

    @Nonnull
    @Override
    public SCRATCHObservable<SCRATCHOperationResult<T>> didFinishEvent() {
        return resultDispatcher.didFinishEvent();
    }

    @Override
    public void setErrorHandlingStrategy(@Nonnull SCRATCHErrorHandlingStrategy errorHandlingStrategy) {
        resultDispatcher.setErrorHandlingStrategy(errorHandlingStrategy);
    }

    public boolean isCancelled() {
        return isCancelled.get();
    }

    @Override
    public void cancel() {
        if (isCancelled.compareAndSet(false, true)) {
            subscriptionManager.cancel();
            resultDispatcher.cancel();
            SCRATCHOperationResultResponse<T> result = new SCRATCHOperationResultResponse<>(SCRATCHCancelledError.sharedInstance());
            resultDispatcher.dispatch(result, NO_RETRY);
        }
    }

    /**
     * Delivers the result, unless one was delivered already. On a failure, the error handling
     * strategy may call start() again instead.
     */
    public void dispatchResult(@Nonnull SCRATCHOperationResult<T> result) {
        resultDispatcher.dispatch(result, new Runnable() {
            @Override
            public void run() {
                start();
            }
        });
    }

    public void dispatchSuccess(T successValue) {
        dispatchResult(SCRATCHOperationResultResponse.createSuccessful(successValue));
    }

    public void dispatchErrors(@Nonnull List<SCRATCHOperationError> errors) {
        dispatchResult(new SCRATCHOperationResultResponse<T>(errors));
    }

    public void dispatchError(@Nonnull SCRATCHOperationError error) {
        dispatchErrors(Collections.singletonList(error));
    }

    private static final Runnable NO_RETRY = new Runnable() {
        @Override
        public void run() {
        }
    };
}
