/*
 * Lets the Itch scope supply CheckoutOnlinePaymentServiceImpl, pulling each dependency from the
 * inherited scope by type alone.
 */
package com.pelranex.service.ecom.checkout.impl;

import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.api.ecom.payment.online.CheckoutOnlinePaymentHttpFactory;
import com.pelranex.context.iga.ApplicationContext;
import com.pelranex.service.shoppingcart.ShoppingCartService;

/**
 * Builds a new CheckoutOnlinePaymentServiceImpl on every get(), with its constructor arguments resolved from the scope in
 * their order, unqualified.
 */
public final class CheckoutOnlinePaymentServiceImpl_ItchProvider extends ItchNewInstanceProvider<CheckoutOnlinePaymentServiceImpl> {
    @Override
    public CheckoutOnlinePaymentServiceImpl get() {
        // The argument order must follow the constructor: online payment HTTP factory, shopping
        // cart service, application context. Reordering the constructor needs the same reorder
        // here.
        return new CheckoutOnlinePaymentServiceImpl(
                scope.get(ItchType.of(CheckoutOnlinePaymentHttpFactory.class), ItchQualifierValues.empty()),
                scope.get(ItchType.of(ShoppingCartService.class), ItchQualifierValues.empty()),
                scope.get(ItchType.of(ApplicationContext.class), ItchQualifierValues.empty())
        );
    }
}
