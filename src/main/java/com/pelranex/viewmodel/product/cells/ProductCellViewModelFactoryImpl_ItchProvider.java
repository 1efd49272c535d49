/*
 * Supplies a new ProductCellViewModelFactoryImpl on every get(), taking its ViewModelsFactory from
 * the enclosing scope.
 */
package com.pelranex.viewmodel.product.cells;

import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.dralanor.scratch.viewmodel.factory.ViewModelsFactory;

public final class ProductCellViewModelFactoryImpl_ItchProvider extends ItchNewInstanceProvider<ProductCellViewModelFactoryImpl> {
    @Override
    public ProductCellViewModelFactoryImpl get() {
        // The dependency is looked up by type with an empty qualifier set, so the scope must bind
        // a ViewModelsFactory without a qualifier.
        ProductCellViewModelFactoryImpl result = new ProductCellViewModelFactoryImpl(
                scope.get(ItchType.of(ViewModelsFactory.class), ItchQualifierValues.empty())
                );
        return result;
    }
}
