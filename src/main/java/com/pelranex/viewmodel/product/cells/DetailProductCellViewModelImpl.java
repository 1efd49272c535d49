/*
 * Builds a detail cell from a ProductCellViewModel by storing it in the productCellViewModel field
 * in one transaction and returning itself. It also keeps its own reference to that product, which
 * decides content equality between cells.
 */
package com.pelranex.viewmodel.product.cells;

import com.dralanor.scratch.viewmodel.factory.ViewModelFactory;

import javax.annotation.Nonnull;

public class DetailProductCellViewModelImpl extends DetailProductCellViewModelBase implements ViewModelFactory<DetailProductCellViewModel, ProductCellViewModel> {

    private ProductCellViewModel product;

    @Override
    public DetailProductCellViewModel build(ProductCellViewModel productCellViewModel) {
        product = productCellViewModel;
        this.startTransaction()
                .productCellViewModel(productCellViewModel)
                .apply();
        return this;
    }

    @Override
    public boolean hasEqualContent(@Nonnull Object other) {
        if (other instanceof DetailProductCellViewModelImpl) {
            // Cells match only when both are this class and the products passed to their build
            // calls have equal content.
            return product.hasEqualContent(((DetailProductCellViewModelImpl) other).product);
        }
        return false;
    }
}
