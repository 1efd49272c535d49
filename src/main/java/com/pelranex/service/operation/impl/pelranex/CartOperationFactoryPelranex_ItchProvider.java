package com.pelranex.service.operation.impl.pelranex;

import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.dralanor.scratch.core.operation.SCRATCHDispatchQueue;
import com.pelranex.service.DateFormatter;
import com.pelranex.service.PersistenceService;
import com.pelranex.service.operation.UpdateCartOperationFactory;

/**
 * Builds the Pelranex cart factory by looking up each constructor dependency by type with empty
 * qualifiers. ShoppingListService is not injected; it is registered later.
 */
public final class CartOperationFactoryPelranex_ItchProvider extends ItchNewInstanceProvider<CartOperationFactoryPelranex> {

    public CartOperationFactoryPelranex_ItchProvider() {}

    @Override
    public CartOperationFactoryPelranex get() {
        // Argument order must follow the constructor. PersistenceService, DateFormatter,
        // UpdateCartOperationFactory and the dispatch queue are distinct types, so a wrong order
        // does not compile.
        return new CartOperationFactoryPelranex(
                scope.get(ItchType.of(PersistenceService.class), ItchQualifierValues.empty()),
                scope.get(ItchType.of(DateFormatter.class), ItchQualifierValues.empty()),
                scope.get(ItchType.of(UpdateCartOperationFactory.class), ItchQualifierValues.empty()),
                scope.get(ItchType.of(SCRATCHDispatchQueue.class), ItchQualifierValues.empty())
        );
    }
}
