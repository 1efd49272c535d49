package com.dralanor.scratch.core.operation;

import com.dralanor.scratch.core.event.SCRATCHCancelable;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.operation.errorhandling.SCRATCHErrorHandlingStrategy;

import javax.annotation.Nonnull;

/**
 * Work that ends with one result. Subscribe to didFinishEvent before or after start(): the result
 * is kept and given to late subscribers too. cancel() ends it with a cancelled result.
 */
public interface SCRATCHOperation<T> extends SCRATCHCancelable {
    void start();

    @Nonnull
    SCRATCHObservable<SCRATCHOperationResult<T>> didFinishEvent();

    /**
     * The strategy decides, for each failed attempt, whether the operation runs again.
     */
    void setErrorHandlingStrategy(@Nonnull SCRATCHErrorHandlingStrategy errorHandlingStrategy);
}
