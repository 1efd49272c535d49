/*
 * Holds one page of product results with the brands found for them, and reports whether more pages
 * exist. The constructor sorts the given brand list in place, so the caller's list is reordered
 * too. getProducts unwraps the counted entries into plain product view data on each call, while
 * the counted list and brand list are returned as held.
 */
package com.pelranex.controller.viewdata.impl;

import com.pelranex.controller.viewdata.BrandViewData;
import com.pelranex.controller.viewdata.ProductViewData;
import com.pelranex.controller.viewdata.ProductsViewData;
import com.pelranex.controller.viewdata.ShoppingListProductCountViewData;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.annotation.Nonnull;

public class ProductsViewDataImpl implements ProductsViewData {

    private List<ShoppingListProductCountViewData> productViewDatas;
    private List<BrandViewData> brandViewDatas;
    /**
     * Number of matching products across all pages, not the size of this page.
     */
    private int totalCount;
    private int startIndex;

    public ProductsViewDataImpl(final List<ShoppingListProductCountViewData> productViewDatas, final List<BrandViewData> brandViewDatas, final int totalCount, final int startIndex) {
        this.productViewDatas = productViewDatas;
        this.brandViewDatas = brandViewDatas;
        this.totalCount = totalCount;
        this.startIndex = startIndex;

        // A Collator at PRIMARY strength ignores case and accent differences, so brand names that
        // differ only in those compare equal. Because Collections.sort is stable, such names keep
        // their input order.
        Collections.sort(brandViewDatas, new Comparator<BrandViewData>() {
            @Override
            public int compare(BrandViewData o1, BrandViewData o2) {
                Collator usCollator = Collator.getInstance();
                usCollator.setStrength(Collator.PRIMARY);
                return usCollator.compare(o1.getBrandName(), o2.getBrandName());
            }
        });
    }

    @Nonnull
    @Override
    public List<ProductViewData> getProducts() {
        // A new list is built on every call, so changing the result does not affect the held
        // counted products.
        final List<ProductViewData> productViewDatas = new ArrayList<>();
        for( ShoppingListProductCountViewData data : this.productViewDatas )
        {
            productViewDatas.add( data.getProduct() );
        }

        return productViewDatas;
    }

    @Nonnull
    @Override
    public List<ShoppingListProductCountViewData> getCountedProducts() {
        return productViewDatas;
    }

    @Nonnull
    @Override
    public List<BrandViewData> getBrands() {
        return brandViewDatas;
    }

    @Override
    public boolean hasMore() {
        // True when products remain beyond startIndex + 20. For example, totalCount 45 with
        // startIndex 20 gives 45 > 40, true; with startIndex 30 it gives 45 > 50, false.
        return productViewDatas != null && totalCount > (startIndex + 20);
    }

    @Override
    public int getTotalProductCount() {
        return totalCount;
    }
}
