package com.pelranex.presenter.receipt.impl;

import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.dralanor.scratch.core.operation.SCRATCHDispatchQueue;
import com.pelranex.annotations.UiComponent;
import com.pelranex.controller.LookUpController;
import com.pelranex.service.AnalyticsService;

/**
 * Builds a new CheckoutReceiptPresenterImpl on every get(), with its constructor arguments
 * resolved from the scope in their order; the dispatch queue is the UiComponent one.
 */
public final class CheckoutReceiptPresenterImpl_ItchProvider extends ItchNewInstanceProvider<CheckoutReceiptPresenterImpl> {
    @Override
    public CheckoutReceiptPresenterImpl get() {
        return new CheckoutReceiptPresenterImpl(
                scope.get(ItchType.of(LookUpController.class), ItchQualifierValues.empty()),
                scope.get(ItchType.of(AnalyticsService.class), ItchQualifierValues.empty()),
                scope.get(ItchType.of(SCRATCHDispatchQueue.class), ItchQualifierValues.qualifier(UiComponent.class).build())
        );
    }
}
