/*
 * Builds an UpdateCartOperationFactoryIGA for the Itch scope. get() resolves seven collaborators
 * from the inherited scope, looking each one up by its class with empty qualifiers, and passes
 * them straight to the constructor.
 */
package com.pelranex.service.operation.impl.iga;

import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.api.overture.ProductHttpOperationFactory;
import com.pelranex.api.overture.lists.CartHttpOperationFactory;
import com.pelranex.context.iga.ApplicationContext;
import com.pelranex.model.querybuilder.QueryBuilder;
import com.pelranex.service.CartScopeProvider;
import com.pelranex.service.CategoryService;
import com.pelranex.service.DateFormatter;

public final class UpdateCartOperationFactoryIGA_ItchProvider extends ItchNewInstanceProvider<UpdateCartOperationFactoryIGA> {

    public UpdateCartOperationFactoryIGA_ItchProvider() {}

    @Override
    public UpdateCartOperationFactoryIGA get() {
        // The arguments are positional, so this lookup order must match the constructor's
        // parameter order. Each call to get() creates a new factory with new, so callers never
        // receive an earlier instance from this method.
        return new UpdateCartOperationFactoryIGA(
                scope.get(ItchType.of(CartScopeProvider.class), ItchQualifierValues.empty()),
                scope.get(ItchType.of(ApplicationContext.class), ItchQualifierValues.empty()),
                scope.get(ItchType.of(CategoryService.class), ItchQualifierValues.empty()),
                scope.get(ItchType.of(DateFormatter.class), ItchQualifierValues.empty()),
                scope.get(ItchType.of(ProductHttpOperationFactory.class), ItchQualifierValues.empty()),
                scope.get(ItchType.of(QueryBuilder.class), ItchQualifierValues.empty()),
                scope.get(ItchType.of(CartHttpOperationFactory.class), ItchQualifierValues.empty())
        );
    }
}
