package com.pelranex.service.cart;

import com.dralanor.itch.core.property.ItchPropertyResolver;
import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;

/**
 * Builds a new CartScopeProviderImpl on every get(), with its constructor arguments resolved from
 * the scope in their order, unqualified.
 */
public final class CartScopeProviderImpl_ItchProvider extends ItchNewInstanceProvider<CartScopeProviderImpl> {
    @Override
    public CartScopeProviderImpl get() {
        return new CartScopeProviderImpl(
                scope.get(ItchType.of(ItchPropertyResolver.class), ItchQualifierValues.empty())
        );
    }
}
