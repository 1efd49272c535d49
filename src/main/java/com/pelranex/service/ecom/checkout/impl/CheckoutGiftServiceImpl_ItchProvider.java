/*
 * Lets the Itch scope hand out CheckoutGiftServiceImpl. The provider keeps no state of its own and
 * reads all three dependencies from the scope field it inherits.
 */
package com.pelranex.service.ecom.checkout.impl;

import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.api.ecom.weeklygift.GiftHttpFactory;
import com.pelranex.context.iga.ApplicationContext;
import com.pelranex.service.shoppingcart.ShoppingCartService;

/**
 * Builds a new CheckoutGiftServiceImpl on every get(), with its constructor arguments resolved from the scope in
 * their order, unqualified.
 */
public final class CheckoutGiftServiceImpl_ItchProvider extends ItchNewInstanceProvider<CheckoutGiftServiceImpl> {
    @Override
    public CheckoutGiftServiceImpl get() {
        // The lookups match the constructor's parameter order: gift HTTP factory, shopping cart
        // service, then application context.
        return new CheckoutGiftServiceImpl(
                scope.get(ItchType.of(GiftHttpFactory.class), ItchQualifierValues.empty()),
                scope.get(ItchType.of(ShoppingCartService.class), ItchQualifierValues.empty()),
                scope.get(ItchType.of(ApplicationContext.class), ItchQualifierValues.empty())
        );
    }
}
