package com.dralanor.scratch.core.operation;

import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.operation.errorhandling.SCRATCHErrorHandlingStrategy;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.annotation.Nonnull;

/**
 * An operation whose work (internalRun) runs as a task on the operation queue and whose result
 * reaches its listeners on the dispatch queue. cancel() ends it at once with a cancelled result;
 * internalRun should stop when it sees isCancelled().
 */
public abstract class SCRATCHAbstractOperation<T> implements SCRATCHOperation<T>, SCRATCHQueueTask {
    protected final SCRATCHOperationQueue operationQueue;
    protected final SCRATCHDispatchQueue dispatchQueue;
    protected Priority priority = Priority.NORMAL;

    protected final AtomicBoolean isCancelledField = new AtomicBoolean();
    protected final AtomicBoolean resultDispatched = new AtomicBoolean();

    private final SCRATCHOperationResultDispatcher<T> resultDispatcher;

    public SCRATCHAbstractOperation(@Nonnull SCRATCHOperationQueue operationQueue, @Nonnull SCRATCHDispatchQueue dispatchQueue) {
        this.operationQueue = operationQueue;
        this.dispatchQueue = dispatchQueue;
        this.resultDispatcher = new SCRATCHOperationResultDispatcher<>(dispatchQueue, resultDispatched);
    }

    @Override
    public synchronized void start() {
        operationQueue.add(this);
    }

    @Override
    public void run() {
        // An operation cancelled while it waited in the queue has already dispatched its
        // cancelled result; its work is skipped.
        if (!isCancelled()) {
            internalRun();
        }
    }

    /**
     * The work of the operation. It ends by dispatching a result, now or later.
     */
    protected abstract void internalRun();

    @Override
    public Priority getPriority() {
        return priority;
    }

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
        return isCancelledField.get();
    }

    @Override
    public synchronized void cancel() {
        if (isCancelledField.compareAndSet(false, true)) {
            resultDispatcher.cancel();
            dispatchResult(createCancelledOperationResult());
        }
    }

    /**
     * Delivers the result, unless one was delivered already. A failure may first make the error
     * handling strategy start the operation again.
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

    public void dispatchOperationResultWithErrors(@Nonnull List<SCRATCHOperationError> errors) {
        SCRATCHOperationResult<T> result = createEmptyOperationResult();
        result.initializeWithErrors(errors);
        dispatchResult(result);
    }

    public void dispatchOperationResultWithError(@Nonnull SCRATCHOperationError error) {
        dispatchOperationResultWithErrors(Collections.singletonList(error));
    }

    @Nonnull
    protected SCRATCHOperationResult<T> createEmptyOperationResult() {
        return new SCRATCHOperationResultResponse<>();
    }

    @Nonnull
    protected SCRATCHOperationResult<T> createCancelledOperationResult() {
        SCRATCHOperationResult<T> result = createEmptyOperationResult();
        result.initializeWithSingleError(SCRATCHCancelledError.sharedInstance());
        return result;
    }
}
