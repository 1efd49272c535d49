/*
 * Lets the Itch scope supply OrderServiceImpl, with its five dependencies read from the inherited
 * scope by type and an empty qualifier.
 */
package com.pelranex.service.ecom.checkout.impl;

import com.dralanor.itch.core.property.ItchPropertyResolver;
import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.api.overture.OrderHttpOperationFactory;
import com.pelranex.context.iga.ApplicationContext;
import com.pelranex.service.ErrorReportingService;
import com.pelranex.service.shoppingcart.ShoppingCartService;

/**
 * Builds a new OrderServiceImpl on every get(), with its constructor arguments resolved from the scope in
 * their order, unqualified.
 */
public final class OrderServiceImpl_ItchProvider extends ItchNewInstanceProvider<OrderServiceImpl> {
    @Override
    public OrderServiceImpl get() {
        // The order matches the constructor: order HTTP operation factory, shopping cart service,
        // application context, property resolver, error reporting service. Change both lists
        // together.
        return new OrderServiceImpl(
                scope.get(ItchType.of(OrderHttpOperationFactory.class), ItchQualifierValues.empty()),
                scope.get(ItchType.of(ShoppingCartService.class), ItchQualifierValues.empty()),
                scope.get(ItchType.of(ApplicationContext.class), ItchQualifierValues.empty()),
                scope.get(ItchType.of(ItchPropertyResolver.class), ItchQualifierValues.empty()),
                scope.get(ItchType.of(ErrorReportingService.class), ItchQualifierValues.empty())
        );
    }
}
