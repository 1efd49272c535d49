/*
 * A Filter for the popular-products flag of the shared query data. It is typed POPULAR_PRODUCTS,
 * gets its label through the localized string source, and is removed by setting the flag to false.
 */
package com.pelranex.viewmodel.product.search.filter;

import com.dralanor.circumflex.LocalizedStringSource;
import com.pelranex.controller.viewdata.ProductQueryViewData;
import com.pelranex.core.LocalizedString;

import javax.annotation.Nonnull;

public class PopularProductsFilter extends Filter {
    public PopularProductsFilter(@Nonnull LocalizedStringSource localizedStringSource, @Nonnull ProductQueryViewData productQueryViewData) {
        super(localizedStringSource, productQueryViewData);
    }

    @Override
    public void removeFilter() {
        // Only the popular-products flag changes; the rest of the shared query data is left as it
        // was.
        this.productQueryViewData.setPopularProducts(false);
    }

    @Override
    @Nonnull
    public String getName() {
        return this.localizedStringSource.get(LocalizedString.PRODUCT_DETAIL_POPULAR_PRODUCTS);
    }

    @Override
    @Nonnull
    public Filter.Type getType() {
        return Filter.Type.POPULAR_PRODUCTS;
    }
}
