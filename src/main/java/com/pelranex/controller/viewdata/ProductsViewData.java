/*
 * One page of product results: the products, whether more remain, a total count, per-product list
 * counts and brands. Each list is @Nonnull, so an empty result is an empty list.
 */
package com.pelranex.controller.viewdata;

import com.google.j2objc.annotations.ObjectiveCName;

import java.util.List;

import javax.annotation.Nonnull;

public interface ProductsViewData {
    boolean hasMore();

    @Nonnull
    @ObjectiveCName("products")
    List<ProductViewData> getProducts();

    int getTotalProductCount();

    @Nonnull
    @ObjectiveCName("countedProducts")
    List<ShoppingListProductCountViewData> getCountedProducts();

    @Nonnull
    @ObjectiveCName("brands")
    List<BrandViewData> getBrands();
}
