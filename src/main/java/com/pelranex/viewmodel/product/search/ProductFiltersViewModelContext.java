/*
 * Carries the filter view model list into ProductFiltersViewModelImpl.build. It stores the
 * reference given to the constructor and returns that same reference.
 */
package com.pelranex.viewmodel.product.search;

import java.util.List;

public class ProductFiltersViewModelContext {
    private final List<ProductFilterViewModel> productFilterViewModels;

    public ProductFiltersViewModelContext(List<ProductFilterViewModel> productFilterViewModels) {
        this.productFilterViewModels = productFilterViewModels;
    }

    public List<ProductFilterViewModel> getProductFilterViewModels() {
        return productFilterViewModels;
    }
}
