package com.pelranex.presenter.payment.child.impl;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.dralanor.scratch.core.operation.SCRATCHDispatchQueue;
import com.pelranex.annotations.UiComponent;
import com.pelranex.service.AnalyticsService;

/**
 * Builds a new CheckoutPaymentNewCardPresenterImpl on every get(), with its constructor arguments
 * resolved from the scope in their order; the dispatch queue is the UiComponent one.
 */
public final class CheckoutPaymentNewCardPresenterImpl_ItchProvider extends ItchNewInstanceProvider<CheckoutPaymentNewCardPresenterImpl> {
    @Override
    public CheckoutPaymentNewCardPresenterImpl get() {
        return new CheckoutPaymentNewCardPresenterImpl(
                scope.get(ItchType.of(SCRATCHDispatchQueue.class), ItchQualifierValues.qualifier(UiComponent.class).build()),
                scope.get(ItchType.of(LocalizedStringSource.class), ItchQualifierValues.empty()),
                scope.get(ItchType.of(AnalyticsService.class), ItchQualifierValues.empty())
        );
    }
}
