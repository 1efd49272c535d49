/*
 * Lets the Itch scope supply FulfillmentServiceImpl, pulling its four dependencies from the
 * inherited scope by type alone.
 */
package com.pelranex.service.ecom.checkout.impl;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.property.ItchPropertyResolver;
import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.api.ecom.fulfillment.FulfillmentHttpFactory;
import com.pelranex.service.shoppingcart.ShoppingCartService;

/**
 * Builds a new FulfillmentServiceImpl on every get(), with its constructor arguments resolved from
 * the scope in their order, unqualified.
 */
public final class FulfillmentServiceImpl_ItchProvider extends ItchNewInstanceProvider<FulfillmentServiceImpl> {
    @Override
    public FulfillmentServiceImpl get() {
        // The order matches the constructor: fulfillment HTTP factory, shopping cart service,
        // property resolver, then localized strings. Keep the two lists in step.
        return new FulfillmentServiceImpl(
                scope.get(ItchType.of(FulfillmentHttpFactory.class), ItchQualifierValues.empty()),
                scope.get(ItchType.of(ShoppingCartService.class), ItchQualifierValues.empty()),
                scope.get(ItchType.of(ItchPropertyResolver.class), ItchQualifierValues.empty()),
                scope.get(ItchType.of(LocalizedStringSource.class), ItchQualifierValues.empty())
        );
    }
}
