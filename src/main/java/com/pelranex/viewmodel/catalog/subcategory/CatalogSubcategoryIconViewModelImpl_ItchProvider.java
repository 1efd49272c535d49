/*
 * Returns a new CatalogSubcategoryIconViewModelImpl on each get call, so callers never share an
 * instance and each starts with defaults applied.
 */
package com.pelranex.viewmodel.catalog.subcategory;

import com.dralanor.itch.core.provider.ItchNewInstanceProvider;

public final class CatalogSubcategoryIconViewModelImpl_ItchProvider extends ItchNewInstanceProvider<CatalogSubcategoryIconViewModelImpl> {
    @Override
    public CatalogSubcategoryIconViewModelImpl get() {
        return new CatalogSubcategoryIconViewModelImpl();
    }
}
