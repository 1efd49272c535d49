/*
 * Creates an UpdateStoreCheckoutStrategy on each get() with the scope's unqualified
 * CheckoutService binding, and the strategy forwards every updateStore call to that service.
 */
package com.pelranex.presenter.storelocator.impl;

import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.service.ecom.checkout.CheckoutService;

/**
 * Builds a new UpdateStoreCheckoutStrategy on every get(), with the scope's checkout service.
 */
public final class UpdateStoreCheckoutStrategy_ItchProvider extends ItchNewInstanceProvider<UpdateStoreCheckoutStrategy> {
    @Override
    public UpdateStoreCheckoutStrategy get() {
        // The strategy holds this service for its whole life; it is not looked up again per call.
        return new UpdateStoreCheckoutStrategy(
                scope.get(ItchType.of(CheckoutService.class), ItchQualifierValues.empty())
        );
    }
}
