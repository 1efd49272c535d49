/*
 * Builds a new ShoppingListServiceImpl on each get call, resolving its CartOperationFactory and
 * CartReloadPolicy from the provider's scope with empty qualifiers.
 */
package com.pelranex.service.cart;

import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.service.CartReloadPolicy;
import com.pelranex.service.operation.CartOperationFactory;

public final class ShoppingListServiceImpl_ItchProvider extends ItchNewInstanceProvider<ShoppingListServiceImpl> {
    @Override
    public ShoppingListServiceImpl get() {
        return new ShoppingListServiceImpl(this.scope.get(ItchType.of(CartOperationFactory.class), ItchQualifierValues.empty()), this.scope.get(ItchType.of(CartReloadPolicy.class), ItchQualifierValues.empty()));
    }
}
