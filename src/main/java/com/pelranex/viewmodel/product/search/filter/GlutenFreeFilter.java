/*
 * A Filter for the gluten-free flag of the shared query data. Removing it sets the flag to false,
 * and its name comes from the localized string source, not from the query.
 */
package com.pelranex.viewmodel.product.search.filter;

import com.dralanor.circumflex.LocalizedStringSource;
import com.pelranex.controller.viewdata.ProductQueryViewData;
import com.pelranex.core.LocalizedString;

import javax.annotation.Nonnull;

public class GlutenFreeFilter extends Filter {
    public GlutenFreeFilter(@Nonnull LocalizedStringSource localizedStringSource, @Nonnull ProductQueryViewData productQueryViewData) {
        super(localizedStringSource, productQueryViewData);
    }

    @Override
    public void removeFilter() {
        this.productQueryViewData.setGlutenFree(false);
    }

    @Override
    @Nonnull
    public String getName() {
        // Fetched from the string source by key on every call rather than stored, so it does not
        // depend on the query data.
        return this.localizedStringSource.get(LocalizedString.PRODUCT_DETAIL_GLUTEN_FREE);
    }

    @Override
    @Nonnull
    public Filter.Type getType() {
        return Filter.Type.GLUTEN_FREE;
    }
}
