/*
 * A Filter for the made-in-Quebec-only flag of the shared query data, reported as
 * Type.MADE_IN_QUEBEC. removeFilter turns the flag off and getName returns a localized label.
 */
package com.pelranex.viewmodel.product.search.filter;

import com.dralanor.circumflex.LocalizedStringSource;
import com.pelranex.controller.viewdata.ProductQueryViewData;
import com.pelranex.core.LocalizedString;

import javax.annotation.Nonnull;

public class MadeOnlyInQuebecFilter extends Filter {
    public MadeOnlyInQuebecFilter(@Nonnull LocalizedStringSource localizedStringSource, @Nonnull ProductQueryViewData productQueryViewData) {
        super(localizedStringSource, productQueryViewData);
    }

    @Override
    public void removeFilter() {
        this.productQueryViewData.setMadeInQuebecOnly(false);
    }

    @Override
    @Nonnull
    public String getName() {
        return this.localizedStringSource.get(LocalizedString.PRODUCT_DETAIL_QUEBEC_FOOD);
    }

    @Override
    @Nonnull
    public Filter.Type getType() {
        // Equality uses only this Type, so any two instances of this class count as the same
        // filter in a collection.
        return Filter.Type.MADE_IN_QUEBEC;
    }
}
