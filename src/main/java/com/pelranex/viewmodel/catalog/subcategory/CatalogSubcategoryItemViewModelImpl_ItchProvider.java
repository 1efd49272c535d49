/*
 * Returns a new CatalogSubcategoryItemViewModelImpl on each get call, so every row gets its own
 * instance with defaults applied.
 */
package com.pelranex.viewmodel.catalog.subcategory;

import com.dralanor.itch.core.provider.ItchNewInstanceProvider;

public final class CatalogSubcategoryItemViewModelImpl_ItchProvider extends ItchNewInstanceProvider<CatalogSubcategoryItemViewModelImpl> {
    @Override
    public CatalogSubcategoryItemViewModelImpl get() {
        return new CatalogSubcategoryItemViewModelImpl();
    }
}
