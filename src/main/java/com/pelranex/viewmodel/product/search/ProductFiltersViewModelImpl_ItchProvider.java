/*
 * Creates a new ProductFiltersViewModelImpl on each get, with nothing drawn from the scope.
 */
package com.pelranex.viewmodel.product.search;

import com.dralanor.itch.core.provider.ItchNewInstanceProvider;

public final class ProductFiltersViewModelImpl_ItchProvider extends ItchNewInstanceProvider<ProductFiltersViewModelImpl> {
    @Override
    public ProductFiltersViewModelImpl get() {
        return new ProductFiltersViewModelImpl();
    }
}
