package com.pelranex.presenter.timeslots.impl;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.dralanor.scratch.core.operation.SCRATCHDispatchQueue;
import com.pelranex.annotations.UiComponent;
import com.pelranex.service.ecom.checkout.CheckoutService;

/**
 * Builds a new CheckoutTimeSlotsPresenterImpl on every get(), with its constructor arguments
 * resolved from the scope in their order; the dispatch queue is the UiComponent one.
 */
public final class CheckoutTimeSlotsPresenterImpl_ItchProvider extends ItchNewInstanceProvider<CheckoutTimeSlotsPresenterImpl> {
    @Override
    public CheckoutTimeSlotsPresenterImpl get() {
        return new CheckoutTimeSlotsPresenterImpl(
                scope.get(ItchType.of(CheckoutService.class), ItchQualifierValues.empty()),
                scope.get(ItchType.of(LocalizedStringSource.class), ItchQualifierValues.empty()),
                scope.get(ItchType.of(SCRATCHDispatchQueue.class), ItchQualifierValues.qualifier(UiComponent.class).build())
        );
    }
}
