/*
 * An operation that, once started, at once dispatches the constructor's value as its success
 * result and does no other work.
 */
package com.pelranex.operation;

import com.dralanor.scratch.core.operation.SCRATCHShallowOperation;

public class VoidOperation<T> extends SCRATCHShallowOperation<T> {

    private T result;

    public VoidOperation(T result) {
        this.result = result;
    }

    @Override
    public void start() {
        dispatchSuccess(result);
    }
}
