package com.pelranex.presenter.checkout.impl;

import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.dralanor.scratch.core.operation.SCRATCHDispatchQueue;
import com.pelranex.annotations.UiComponent;
import com.pelranex.service.shoppingcart.ShoppingCartService;

/**
 * Builds a new CheckoutPickupDetailPresenterImpl on every get(), with its constructor arguments
 * resolved from the scope in their order; the dispatch queue is the UiComponent one.
 */
public final class CheckoutPickupDetailPresenterImpl_ItchProvider extends ItchNewInstanceProvider<CheckoutPickupDetailPresenterImpl> {
    @Override
    public CheckoutPickupDetailPresenterImpl get() {
        return new CheckoutPickupDetailPresenterImpl(
                scope.get(ItchType.of(ShoppingCartService.class), ItchQualifierValues.empty()),
                scope.get(ItchType.of(SCRATCHDispatchQueue.class), ItchQualifierValues.qualifier(UiComponent.class).build())
        );
    }
}
