package com.pelranex.presenter.storelocator;

import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.operation.SCRATCHOperationResult;
import com.google.j2objc.annotations.ObjectiveCName;

import javax.annotation.Nonnull;

/**
 * How a store locator applies the store the user picked: each flow (checkout, favourite store)
 * has its own strategy.
 */
public interface UpdateStoreStrategy {
    /**
     * Emits the outcome of moving to the store with this number.
     */
    @ObjectiveCName("updateStore:")
    @Nonnull
    SCRATCHObservable<SCRATCHOperationResult<Void>> updateStore(@Nonnull String storeNumber);
}
