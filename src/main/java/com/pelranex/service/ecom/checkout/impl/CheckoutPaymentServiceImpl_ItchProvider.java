/*
 * Lets the Itch scope supply CheckoutPaymentServiceImpl. All five dependencies come from the
 * inherited scope, each looked up by its type with an empty qualifier and passed straight through.
 */
package com.pelranex.service.ecom.checkout.impl;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.api.ecom.payment.configuration.PaymentConfigurationHttpFactory;
import com.pelranex.service.AddressBookService;
import com.pelranex.service.shoppingcart.ShoppingCartService;
import com.pelranex.service.store.StoreService;

/**
 * Builds a new CheckoutPaymentServiceImpl on every get(), with its constructor arguments resolved
 * from the scope in their order, unqualified.
 */
public final class CheckoutPaymentServiceImpl_ItchProvider extends ItchNewInstanceProvider<CheckoutPaymentServiceImpl> {
    @Override
    public CheckoutPaymentServiceImpl get() {
        // The order matches the constructor's parameters: shopping cart service, address book
        // service, localized strings, store service, then payment configuration HTTP factory. Keep
        // the two lists in step when either changes.
        return new CheckoutPaymentServiceImpl(
                scope.get(ItchType.of(ShoppingCartService.class), ItchQualifierValues.empty()),
                scope.get(ItchType.of(AddressBookService.class), ItchQualifierValues.empty()),
                scope.get(ItchType.of(LocalizedStringSource.class), ItchQualifierValues.empty()),
                scope.get(ItchType.of(StoreService.class), ItchQualifierValues.empty()),
                scope.get(ItchType.of(PaymentConfigurationHttpFactory.class), ItchQualifierValues.empty())
        );
    }
}
