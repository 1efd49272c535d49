package com.pelranex.presenter.storelocator.impl;

import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.operation.SCRATCHOperationResult;
import com.dralanor.scratch.core.operation.SCRATCHOperationResultResponse;
import com.pelranex.presenter.storelocator.UpdateStoreStrategy;
import com.pelranex.service.store.StoreService;

import javax.annotation.Nonnull;

/**
 * Outside checkout, picking a store makes it the customer's favourite store (the store service
 * keeps it in the profile and publishes it).
 */
public class UpdateStoreFavouriteStrategy implements UpdateStoreStrategy {
    private final StoreService storeService;

    public UpdateStoreFavouriteStrategy(StoreService storeService) {
        this.storeService = storeService;
    }

    @Nonnull
    @Override
    public SCRATCHObservable<SCRATCHOperationResult<Void>> updateStore(@Nonnull String storeNumber) {
        return storeService.setFavouriteStore(storeNumber).map(result -> result.isSuccess()
                ? SCRATCHOperationResultResponse.<Void>createSuccessful(null)
                : new SCRATCHOperationResultResponse<Void>(result.getErrors()));
    }
}
