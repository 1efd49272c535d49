/*
 * Supplies the disclaimer presenter to the Itch scope, resolving its single dependency, the UI
 * dispatch queue, again at each call.
 */
package com.pelranex.presenter.payment.child.impl;

import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.dralanor.scratch.core.operation.SCRATCHDispatchQueue;
import com.pelranex.annotations.UiComponent;

/**
 * Builds a new CheckoutPaymentDisclaimerPresenterImpl on every get(), on the UiComponent dispatch
 * queue.
 */
public final class CheckoutPaymentDisclaimerPresenterImpl_ItchProvider extends ItchNewInstanceProvider<CheckoutPaymentDisclaimerPresenterImpl> {
    @Override
    public CheckoutPaymentDisclaimerPresenterImpl get() {
        // The queue is requested with the UiComponent qualifier, so an unqualified
        // SCRATCHDispatchQueue binding does not satisfy this lookup.
        return new CheckoutPaymentDisclaimerPresenterImpl(
                scope.get(ItchType.of(SCRATCHDispatchQueue.class), ItchQualifierValues.qualifier(UiComponent.class).build())
        );
    }
}
