package com.pelranex.presenter.storelocator.impl;

import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.operation.SCRATCHOperationResult;
import com.pelranex.presenter.storelocator.UpdateStoreStrategy;
import com.pelranex.service.ecom.checkout.CheckoutService;

import javax.annotation.Nonnull;

/**
 * During checkout, picking a store moves the cart's shipment to it (the checkout service also
 * makes it the favourite store).
 */
public class UpdateStoreCheckoutStrategy implements UpdateStoreStrategy {
    private final CheckoutService checkoutService;

    public UpdateStoreCheckoutStrategy(CheckoutService checkoutService) {
        this.checkoutService = checkoutService;
    }

    @Nonnull
    @Override
    public SCRATCHObservable<SCRATCHOperationResult<Void>> updateStore(@Nonnull String storeNumber) {
        return checkoutService.updateStore(storeNumber);
    }
}
