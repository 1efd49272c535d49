package com.dralanor.scratch.core.operation;

import javax.annotation.Nonnull;

/**
 * The base of the application's operations. Made without queues, it runs its work and delivers
 * its result on the thread that starts it.
 */
public abstract class SCRATCHBaseOperation<T> extends SCRATCHAbstractOperation<T> {
    public SCRATCHBaseOperation() {
        this(SCRATCHSynchronousQueue.getInstance(), SCRATCHSynchronousQueue.getInstance());
    }

    public SCRATCHBaseOperation(@Nonnull SCRATCHOperationQueue operationQueue, @Nonnull SCRATCHDispatchQueue dispatchQueue) {
        super(operationQueue, dispatchQueue);
    }
}
