/*
 * Builds a new CategoryServiceImpl on each get call. Its two constructor arguments, a
 * ProductHttpOperationFactory and a ConfigurationService, are fetched from the inherited scope by
 * type, with no qualifier.
 */
package com.pelranex.service.impl;

import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.api.overture.ProductHttpOperationFactory;
import com.pelranex.config.ConfigurationService;

public final class CategoryServiceImpl_ItchProvider extends ItchNewInstanceProvider<CategoryServiceImpl> {
    @Override
    public CategoryServiceImpl get() {
        // The arguments are passed positionally, so they must follow the constructor's parameter
        // order.
        return new CategoryServiceImpl(
                scope.get(ItchType.of(ProductHttpOperationFactory.class), ItchQualifierValues.empty()),
                scope.get(ItchType.of(ConfigurationService.class), ItchQualifierValues.empty())
        );
    }
}
