package com.dralanor.scratch.core.operation;

import com.dralanor.scratch.core.event.SCRATCHConsumer2;
import com.dralanor.scratch.core.operation.errorhandling.SCRATCHErrorHandlingStrategy;

import javax.annotation.Nonnull;

/**
 * Runs operations made by a factory until one succeeds or the strategy gives up: each attempt is
 * a new operation, so a retry sends a fresh request (headers and parameters resolved again).
 */
public class SCRATCHOperationErrorHandling<T> extends SCRATCHShallowOperation<T> {
    public interface OperationFactory<T> {
        @Nonnull
        SCRATCHOperation<T> createNewOperation();
    }

    private final OperationFactory<T> operationFactory;

    public SCRATCHOperationErrorHandling(@Nonnull OperationFactory<T> operationFactory, @Nonnull SCRATCHErrorHandlingStrategy errorHandlingStrategy) {
        this.operationFactory = operationFactory;
        setErrorHandlingStrategy(errorHandlingStrategy);
    }

    @Override
    public void start() {
        if (isCancelled()) {
            return;
        }
        SCRATCHOperation<T> operation = operationFactory.createNewOperation();
        subscriptionManager.add(operation);
        operation.didFinishEvent().first().subscribe(subscriptionManager, this, new ForwardResult<T>());
        operation.start();
    }

    private static class ForwardResult<T> implements SCRATCHConsumer2<SCRATCHOperationResult<T>, SCRATCHOperationErrorHandling<T>> {
        @Override
        public void accept(SCRATCHOperationResult<T> result, SCRATCHOperationErrorHandling<T> parent) {
            parent.dispatchResult(result);
        }
    }
}
