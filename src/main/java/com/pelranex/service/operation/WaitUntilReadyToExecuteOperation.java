/*
 * Holds back a wrapped operation until a boolean observable reports readiness, then hands that
 * operation to ComposableOperation. internalRun subscribes to the first true value only. False
 * values are ignored, so the wait lasts until a true arrives, or forever if none does. The
 * consumer is a static nested class that receives the parent operation as an argument.
 */
package com.pelranex.service.operation;

import com.dralanor.scratch.core.event.SCRATCHConsumer2;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.filter.SCRATCHFilters;
import com.dralanor.scratch.core.operation.SCRATCHOperation;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;

@FieldsAndParametersAreNonnullByDefault
public class WaitUntilReadyToExecuteOperation<T> extends ComposableOperation<T> {
    private final SCRATCHObservable<Boolean> readyToExecuteObservable;
    private final SCRATCHOperation<T> operationToExecute;

    /**
     * Package-private, so only code in com.pelranex.service.operation can build one.
     */
    WaitUntilReadyToExecuteOperation(SCRATCHObservable<Boolean> readyToExecuteObservable, SCRATCHOperation<T> operationToExecute) {
        this.readyToExecuteObservable = readyToExecuteObservable;
        this.operationToExecute = operationToExecute;
    }

    @Override
    protected void internalRun() {
        // Runs the wrapped operation once the observable first emits true
        readyToExecuteObservable
                .filter(SCRATCHFilters.isTrue()).first()
                .subscribe(subscriptionManager, this, new ReadyToExecuteConsumer<>());
    }

    /**
     * As a static class the consumer holds no reference to the operation, and reaches
     * operationToExecute only through callbackParent.
     */
    private static class ReadyToExecuteConsumer<T> implements SCRATCHConsumer2<Boolean, WaitUntilReadyToExecuteOperation<T>> {
        @Override
        public void accept(Boolean readyToExecute, WaitUntilReadyToExecuteOperation<T> callbackParent) {
            // Receives the operation itself rather than its result, so the wrapped operation is
            // handled only after readiness.
            callbackParent.dispatchComposedOperationResult(callbackParent.operationToExecute);
        }
    }
}
