package com.dralanor.scratch.core.operation;

import com.dralanor.scratch.core.event.SCRATCHCancelable;
import com.dralanor.scratch.core.event.SCRATCHCancelableUtil;
import com.dralanor.scratch.core.event.SCRATCHObservableImpl;
import com.dralanor.scratch.core.operation.errorhandling.SCRATCHErrorHandlingStrategy;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Delivers the one result of an operation through its didFinishEvent, after its error-handling
 * strategy has had its say on a failure. Shared by the operation base classes.
 */
final class SCRATCHOperationResultDispatcher<T> {
    private final SCRATCHObservableImpl<SCRATCHOperationResult<T>> didFinishEvent;
    private final AtomicBoolean resultDispatched;
    private final AtomicInteger failedAttempts = new AtomicInteger();
    @Nullable
    private volatile SCRATCHErrorHandlingStrategy errorHandlingStrategy;
    @Nullable
    private volatile SCRATCHCancelable pendingDecision;
    private volatile boolean cancelled;

    /**
     * @param dispatchQueue where listeners receive the result; null delivers it on the thread that
     *                      dispatches it.
     */
    SCRATCHOperationResultDispatcher(@Nullable SCRATCHDispatchQueue dispatchQueue, @Nonnull AtomicBoolean resultDispatched) {
        // The result is kept, so a listener that subscribes after the end still receives it.
        this.didFinishEvent = new SCRATCHObservableImpl<>(true, dispatchQueue);
        this.resultDispatched = resultDispatched;
    }

    SCRATCHObservableImpl<SCRATCHOperationResult<T>> didFinishEvent() {
        return didFinishEvent;
    }

    void setErrorHandlingStrategy(@Nullable SCRATCHErrorHandlingStrategy errorHandlingStrategy) {
        this.errorHandlingStrategy = errorHandlingStrategy;
    }

    /**
     * A failed result (not a cancellation) goes to the strategy first, which runs retry or lets
     * the errors through. Only the first result that gets through is delivered.
     */
    void dispatch(@Nonnull final SCRATCHOperationResult<T> result, @Nonnull final Runnable retry) {
        if (resultDispatched.get()) {
            return;
        }

        final SCRATCHErrorHandlingStrategy strategy = errorHandlingStrategy;
        if (strategy != null && result.hasErrors() && !result.isCancelled() && !cancelled) {
            pendingDecision = strategy.handleErrors(result.getErrors(), failedAttempts.incrementAndGet(), new SCRATCHErrorHandlingStrategy.Decision() {
                @Override
                public void retry() {
                    if (!cancelled && !resultDispatched.get()) {
                        retry.run();
                    }
                }

                @Override
                public void dispatchErrors() {
                    finish(result);
                }
            });
            return;
        }

        finish(result);
    }

    void cancel() {
        cancelled = true;
        SCRATCHCancelableUtil.safeCancel(pendingDecision);
    }

    private void finish(SCRATCHOperationResult<T> result) {
        if (resultDispatched.compareAndSet(false, true)) {
            didFinishEvent.notifyEvent(result);
        }
    }
}
