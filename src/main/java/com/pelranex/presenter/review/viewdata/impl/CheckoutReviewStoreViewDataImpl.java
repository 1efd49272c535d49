/*
 * Reuses the store summary view data for the review screen's store section. The store goes to the
 * parent unchanged, and the only addition is reporting the STORE section type to the review list.
 */
package com.pelranex.presenter.review.viewdata.impl;

import com.pelranex.controller.viewdata.impl.overture.StoreSummaryViewDataImplOverture;
import com.pelranex.model.Store;
import com.pelranex.presenter.review.viewdata.CheckoutReviewSectionType;
import com.pelranex.presenter.review.viewdata.CheckoutReviewStoreViewData;

import javax.annotation.Nonnull;

public class CheckoutReviewStoreViewDataImpl extends StoreSummaryViewDataImplOverture implements CheckoutReviewStoreViewData {
    public CheckoutReviewStoreViewDataImpl(final Store store) {
        super(store);
    }

    @Nonnull
    @Override
    public CheckoutReviewSectionType getSectionType() {
        return CheckoutReviewSectionType.STORE;
    }
}
