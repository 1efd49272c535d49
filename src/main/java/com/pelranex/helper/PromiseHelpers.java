/*
 * Supplies functions that turn a promise outcome into an already resolved promise of
 * SCRATCHOperationResult. Both a success value and an error therefore continue down the same
 * resolved path as one result type.
 */
package com.pelranex.helper;

import com.dralanor.scratch.core.event.SCRATCHFunction;
import com.dralanor.scratch.core.event.SCRATCHPromise;
import com.dralanor.scratch.core.operation.SCRATCHOperationError;
import com.dralanor.scratch.core.operation.SCRATCHOperationResult;
import com.dralanor.scratch.core.operation.SCRATCHOperationResultResponse;

public class PromiseHelpers {

    /**
     * Wraps the success value in a response and resolves at once; T is fixed by the caller's
     * target type.
     */
    public static <T> SCRATCHFunction<T, SCRATCHPromise<SCRATCHOperationResult<T>>> bridgePromiseSuccessToOperationResult() {
        return new SCRATCHFunction<T, SCRATCHPromise<SCRATCHOperationResult<T>>>() {
            @Override
            public SCRATCHPromise<SCRATCHOperationResult<T>> apply(T value) {
                return SCRATCHPromise.resolved(new SCRATCHOperationResultResponse<>(value));
            }
        };
    }

    /**
     * Wraps the error in a response instead of rejecting, so later steps receive a resolved result
     * that carries the error.
     */
    public static <T> SCRATCHFunction<SCRATCHOperationError, SCRATCHPromise<SCRATCHOperationResult<T>>> bridgePromiseErrorToOperationResult() {
        return new SCRATCHFunction<SCRATCHOperationError, SCRATCHPromise<SCRATCHOperationResult<T>>>() {
            @Override
            public SCRATCHPromise<SCRATCHOperationResult<T>> apply(SCRATCHOperationError error) {
                return SCRATCHPromise.resolved(new SCRATCHOperationResultResponse<>(error));
            }
        };
    }

}
