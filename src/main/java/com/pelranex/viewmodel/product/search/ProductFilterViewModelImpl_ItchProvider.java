package com.pelranex.viewmodel.product.search;

import com.dralanor.itch.core.provider.ItchNewInstanceProvider;

/**
 * Returns a new instance on every get(), so each filter gets its own chip.
 */
public final class ProductFilterViewModelImpl_ItchProvider extends ItchNewInstanceProvider<ProductFilterViewModelImpl> {
    @Override
    public ProductFilterViewModelImpl get() {
        return new ProductFilterViewModelImpl();
    }
}
