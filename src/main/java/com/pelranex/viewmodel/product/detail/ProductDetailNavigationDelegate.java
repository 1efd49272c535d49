package com.pelranex.viewmodel.product.detail;

import com.pelranex.viewmodel.product.cells.ProductCellNavigationDelegate;

/**
 * Navigation out of the product details screen: what its product cells ask for, plus opening and
 * closing the promotional banner.
 */
public abstract class ProductDetailNavigationDelegate implements ProductCellNavigationDelegate {
    public abstract void openPromotionalBanner();

    public abstract void closePromotionalBanner();
}
