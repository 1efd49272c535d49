/*
 * A Filter for the in-promotion-only flag. It reports Type.IN_PROMOTION, shows a localized label,
 * and on removal sets the flag on the shared query data back to false.
 */
package com.pelranex.viewmodel.product.search.filter;

import com.dralanor.circumflex.LocalizedStringSource;
import com.pelranex.controller.viewdata.ProductQueryViewData;
import com.pelranex.core.LocalizedString;

import javax.annotation.Nonnull;

public class InPromotionOnlyFilter extends Filter {
    public InPromotionOnlyFilter(@Nonnull LocalizedStringSource localizedStringSource, @Nonnull ProductQueryViewData productQueryViewData) {
        super(localizedStringSource, productQueryViewData);
    }

    @Override
    public void removeFilter() {
        this.productQueryViewData.setInPromotionOnly(false);
    }

    @Override
    @Nonnull
    public String getName() {
        // The label comes from the string source by key on each call and does not change with the
        // query data.
        return this.localizedStringSource.get(LocalizedString.PRODUCT_DETAIL_IS_IN_PROMOTION);
    }

    @Override
    @Nonnull
    public Filter.Type getType() {
        return Filter.Type.IN_PROMOTION;
    }
}
