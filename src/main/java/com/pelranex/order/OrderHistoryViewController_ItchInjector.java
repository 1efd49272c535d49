/*
 * Gives OrderHistoryViewController its account and order controllers. Unlike the activity
 * injectors, it calls no base-class injector, so only these two fields are filled.
 */
package com.pelranex.order;

import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.controller.AccountController;
import com.pelranex.controller.OrderController;

/**
 * Sets the fields of OrderHistoryViewController from the scope, unqualified.
 */
public final class OrderHistoryViewController_ItchInjector extends ItchInjector<OrderHistoryViewController> {
    public OrderHistoryViewController_ItchInjector(ItchScope scope) {
        super(scope);
    }

    @Override
    public void inject(OrderHistoryViewController target) {
        // Both fields are set on each inject call, replacing any earlier value.
        target.accountController = scope.get(ItchType.of(AccountController.class), ItchQualifierValues.empty());
        target.orderController = scope.get(ItchType.of(OrderController.class), ItchQualifierValues.empty());
    }
}
