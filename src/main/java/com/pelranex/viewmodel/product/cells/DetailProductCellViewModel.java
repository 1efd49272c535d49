/*
 * Abstract cell view model that exposes a nested, non-null ProductCellViewModel through an
 * abstract getter.
 */
package com.pelranex.viewmodel.product.cells;

import com.google.j2objc.annotations.ObjectiveCName;

import javax.annotation.Nonnull;

public abstract class DetailProductCellViewModel extends ProductCellViewModel {
    @ObjectiveCName("productCellViewModel")
    @Nonnull
    public abstract ProductCellViewModel getProductCellViewModel();
}
