package com.pelranex.presenter.productavailability.impl;

import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.dralanor.scratch.core.operation.SCRATCHDispatchQueue;
import com.pelranex.annotations.UiComponent;
import com.pelranex.service.ecom.checkout.CheckoutService;
import com.pelranex.service.shoppingcart.ShoppingCartService;

/**
 * Builds a new CheckoutProductAvailabilityPresenterImpl on every get(), with its constructor
 * arguments resolved from the scope in their order; the dispatch queue is the UiComponent one.
 */
public final class CheckoutProductAvailabilityPresenterImpl_ItchProvider extends ItchNewInstanceProvider<CheckoutProductAvailabilityPresenterImpl> {
    @Override
    public CheckoutProductAvailabilityPresenterImpl get() {
        return new CheckoutProductAvailabilityPresenterImpl(
                scope.get(ItchType.of(CheckoutService.class), ItchQualifierValues.empty()),
                scope.get(ItchType.of(ShoppingCartService.class), ItchQualifierValues.empty()),
                scope.get(ItchType.of(SCRATCHDispatchQueue.class), ItchQualifierValues.qualifier(UiComponent.class).build())
        );
    }
}
