/*
 * Lets the Itch scope supply CheckoutShipmentServiceImpl. It resolves seven dependencies from the
 * inherited scope, each by type with an empty qualifier, and hands them to the constructor in one
 * call.
 */
package com.pelranex.service.ecom.checkout.impl;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.property.ItchPropertyResolver;
import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.api.overture.StoreHttpOperationFactoryOverture;
import com.pelranex.context.iga.ApplicationContext;
import com.pelranex.service.AddressBookService;
import com.pelranex.service.ecom.checkout.FulfillmentService;
import com.pelranex.service.shoppingcart.ShoppingCartService;

/**
 * Builds a new CheckoutShipmentServiceImpl on every get(), with its constructor arguments resolved
 * from the scope in their order, unqualified.
 */
public final class CheckoutShipmentServiceImpl_ItchProvider extends ItchNewInstanceProvider<CheckoutShipmentServiceImpl> {
    @Override
    public CheckoutShipmentServiceImpl get() {
        // The order matches the constructor: shopping cart service, address book service,
        // fulfillment service, store HTTP operation factory, property resolver, localized strings,
        // application context. If one list is reordered, the other must follow.
        return new CheckoutShipmentServiceImpl(
                scope.get(ItchType.of(ShoppingCartService.class), ItchQualifierValues.empty()),
                scope.get(ItchType.of(AddressBookService.class), ItchQualifierValues.empty()),
                scope.get(ItchType.of(FulfillmentService.class), ItchQualifierValues.empty()),
                scope.get(ItchType.of(StoreHttpOperationFactoryOverture.class), ItchQualifierValues.empty()),
                scope.get(ItchType.of(ItchPropertyResolver.class), ItchQualifierValues.empty()),
                scope.get(ItchType.of(LocalizedStringSource.class), ItchQualifierValues.empty()),
                scope.get(ItchType.of(ApplicationContext.class), ItchQualifierValues.empty())
        );
    }
}
