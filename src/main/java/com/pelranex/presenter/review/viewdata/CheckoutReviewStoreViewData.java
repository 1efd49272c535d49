package com.pelranex.presenter.review.viewdata;

import com.pelranex.controller.viewdata.StoreSummaryViewData;

/**
 * Review section showing the store the order is placed with.
 */
public interface CheckoutReviewStoreViewData extends CheckoutReviewSectionViewData, StoreSummaryViewData {
}
