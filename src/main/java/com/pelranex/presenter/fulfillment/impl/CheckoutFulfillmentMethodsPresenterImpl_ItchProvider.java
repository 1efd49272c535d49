/*
 * Registers how the dependency scope builds a CheckoutFulfillmentMethodsPresenterImpl, handing it
 * the checkout, cart, application context, fulfillment and localized string services together with
 * the UI dispatch queue.
 */
package com.pelranex.presenter.fulfillment.impl;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.dralanor.scratch.core.operation.SCRATCHDispatchQueue;
import com.pelranex.annotations.UiComponent;
import com.pelranex.context.iga.ApplicationContext;
import com.pelranex.service.ecom.checkout.CheckoutService;
import com.pelranex.service.ecom.checkout.FulfillmentService;
import com.pelranex.service.shoppingcart.ShoppingCartService;

/**
 * Builds a new CheckoutFulfillmentMethodsPresenterImpl on every get(), with its constructor
 * arguments resolved from the scope in their order; the dispatch queue is the UiComponent one.
 */
public final class CheckoutFulfillmentMethodsPresenterImpl_ItchProvider extends ItchNewInstanceProvider<CheckoutFulfillmentMethodsPresenterImpl> {
    @Override
    public CheckoutFulfillmentMethodsPresenterImpl get() {
        // The lookups must stay in the constructor's parameter order. Five are taken unqualified;
        // only the dispatch queue asks for the UiComponent qualifier, so the presenter receives
        // the UI queue rather than some other queue bound in the scope.
        return new CheckoutFulfillmentMethodsPresenterImpl(
                scope.get(ItchType.of(CheckoutService.class), ItchQualifierValues.empty()),
                scope.get(ItchType.of(ShoppingCartService.class), ItchQualifierValues.empty()),
                scope.get(ItchType.of(ApplicationContext.class), ItchQualifierValues.empty()),
                scope.get(ItchType.of(FulfillmentService.class), ItchQualifierValues.empty()),
                scope.get(ItchType.of(LocalizedStringSource.class), ItchQualifierValues.empty()),
                scope.get(ItchType.of(SCRATCHDispatchQueue.class), ItchQualifierValues.qualifier(UiComponent.class).build())
        );
    }
}
