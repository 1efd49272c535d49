/*
 * Abstract filter-list view model that is comparable and observable and exposes a non-null list of
 * filter view models.
 */
package com.pelranex.viewmodel.product.search;

import com.google.j2objc.annotations.ObjectiveCName;
import com.pelranex.viewmodel.ComparableViewModel;
import com.pelranex.viewmodel.ObservableViewModel;

import java.util.List;

import javax.annotation.Nonnull;

public abstract class ProductFiltersViewModel extends ComparableViewModel implements ObservableViewModel {
    @ObjectiveCName("productFilterViewModels")
    @Nonnull
    public abstract List<ProductFilterViewModel> getProductFilterViewModels();

}
