/*
 * A Filter for the brand criterion of a shared ProductQueryViewData: its name is the brand
 * currently set there, and removing it sets that brand to null.
 */
package com.pelranex.viewmodel.product.search.filter;

import com.dralanor.circumflex.LocalizedStringSource;
import com.pelranex.controller.viewdata.ProductQueryViewData;

import javax.annotation.Nonnull;

public class BrandFilter extends Filter {
    public BrandFilter(@Nonnull LocalizedStringSource localizedStringSource, @Nonnull ProductQueryViewData productQueryViewData) {
        super(localizedStringSource, productQueryViewData);
    }

    @Override
    public void removeFilter() {
        this.productQueryViewData.setBrandName(null);
    }

    @Override
    @Nonnull
    public String getName() {
        // Read from the shared query data on each call rather than stored, so the label follows
        // any later change to the brand.
        return this.productQueryViewData.getBrandName();
    }

    @Override
    @Nonnull
    public Filter.Type getType() {
        return Filter.Type.BRAND;
    }
}
