/*
 * A Filter for the new-product-only flag. getName returns a localized label, getType returns
 * NEW_PRODUCT, and removeFilter sets the flag on the shared ProductQueryViewData to false.
 */
package com.pelranex.viewmodel.product.search.filter;

import com.dralanor.circumflex.LocalizedStringSource;
import com.pelranex.controller.viewdata.ProductQueryViewData;
import com.pelranex.core.LocalizedString;

import javax.annotation.Nonnull;

public class NewProductOnlyFilter extends Filter {
    public NewProductOnlyFilter(@Nonnull LocalizedStringSource localizedStringSource, @Nonnull ProductQueryViewData productQueryViewData) {
        super(localizedStringSource, productQueryViewData);
    }

    @Override
    public void removeFilter() {
        // Acts on the query object passed to the constructor, so every holder of that object sees
        // the change.
        this.productQueryViewData.setNewProductOnly(false);
    }

    @Override
    @Nonnull
    public String getName() {
        return this.localizedStringSource.get(LocalizedString.PRODUCT_DETAIL_NEW_PRODUCT);
    }

    @Override
    @Nonnull
    public Filter.Type getType() {
        return Filter.Type.NEW_PRODUCT;
    }
}
