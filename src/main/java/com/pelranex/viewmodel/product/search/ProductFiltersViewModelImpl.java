/*
 * build puts the context's filter list into one transaction, applies it and returns this same
 * instance; the identifier is not set here. hasEqualContent always returns false.
 */
package com.pelranex.viewmodel.product.search;

import com.dralanor.scratch.viewmodel.factory.ViewModelFactory;

import javax.annotation.Nonnull;

public class ProductFiltersViewModelImpl extends ProductFiltersViewModelBase
        implements ViewModelFactory<ProductFiltersViewModel, ProductFiltersViewModelContext> {

    @Override
    public ProductFiltersViewModel build(ProductFiltersViewModelContext input) {
        startTransaction()
                .productFilterViewModels(input.getProductFilterViewModels())
                .apply();

        return this;
    }

    @Override
    public boolean hasEqualContent(@Nonnull Object o) {
        return false;
    }
}
