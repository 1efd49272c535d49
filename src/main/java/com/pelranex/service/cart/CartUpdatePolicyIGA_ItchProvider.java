/*
 * Supplies a new CartUpdatePolicyIGA per get() call, built with the application context looked up
 * in the scope by type with empty qualifiers.
 */
package com.pelranex.service.cart;

import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.context.iga.ApplicationContext;

public final class CartUpdatePolicyIGA_ItchProvider extends ItchNewInstanceProvider<CartUpdatePolicyIGA> {
    @Override
    public CartUpdatePolicyIGA get() {
        return new CartUpdatePolicyIGA(scope.get(ItchType.of(ApplicationContext.class), ItchQualifierValues.empty()));
    }
}
