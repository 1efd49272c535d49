/*
 * A Filter for the past-purchase-only flag of the shared query data. It identifies itself as
 * PAST_PURCHASE and clears the flag by setting it to false when removed.
 */
package com.pelranex.viewmodel.product.search.filter;

import com.dralanor.circumflex.LocalizedStringSource;
import com.pelranex.controller.viewdata.ProductQueryViewData;
import com.pelranex.core.LocalizedString;

import javax.annotation.Nonnull;

public class PastPurchaseOnlyFilter extends Filter {
    public PastPurchaseOnlyFilter(@Nonnull LocalizedStringSource localizedStringSource, @Nonnull ProductQueryViewData productQueryViewData) {
        super(localizedStringSource, productQueryViewData);
    }

    @Override
    public void removeFilter() {
        this.productQueryViewData.setPastPurchaseOnly(false);
    }

    @Override
    @Nonnull
    public String getName() {
        // The label text is fetched from the localized string source by key each time it is asked
        // for; nothing is cached.
        return this.localizedStringSource.get(LocalizedString.PRODUCT_DETAIL_PAST_PURCHASES);
    }

    @Override
    @Nonnull
    public Filter.Type getType() {
        return Filter.Type.PAST_PURCHASE;
    }
}
