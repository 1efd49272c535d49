/*
 * Builds a new CategoryControllerImpl on each get() call, resolving the product operation factory,
 * localized string source and query builder from the scope by type with empty qualifiers, in the
 * constructor's order.
 */
package com.pelranex.controller.impl;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.api.overture.ProductHttpOperationFactory;
import com.pelranex.model.querybuilder.QueryBuilder;

public final class CategoryControllerImpl_ItchProvider extends ItchNewInstanceProvider<CategoryControllerImpl> {
    @Override
    public CategoryControllerImpl get() {
        return new CategoryControllerImpl(this.scope.get(ItchType.of(ProductHttpOperationFactory.class), ItchQualifierValues.empty()), this.scope.get(ItchType.of(LocalizedStringSource.class), ItchQualifierValues.empty()), this.scope.get(ItchType.of(QueryBuilder.class), ItchQualifierValues.empty()));
    }
}
