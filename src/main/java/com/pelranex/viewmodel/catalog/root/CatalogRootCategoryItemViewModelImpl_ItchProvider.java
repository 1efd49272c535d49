package com.pelranex.viewmodel.catalog.root;

import com.dralanor.itch.core.provider.ItchNewInstanceProvider;

/**
 * Returns a new instance on every get(), so built cells are never shared.
 */
public final class CatalogRootCategoryItemViewModelImpl_ItchProvider extends ItchNewInstanceProvider<CatalogRootCategoryItemViewModelImpl> {
    @Override
    public CatalogRootCategoryItemViewModelImpl get() {
        return new CatalogRootCategoryItemViewModelImpl();
    }
}
