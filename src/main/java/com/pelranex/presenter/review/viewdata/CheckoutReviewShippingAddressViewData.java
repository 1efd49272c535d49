package com.pelranex.presenter.review.viewdata;

import com.pelranex.presenter.checkout.address.viewdata.CheckoutAddressSummaryViewData;

/**
 * Review section showing the delivery address as an address summary.
 */
public interface CheckoutReviewShippingAddressViewData extends CheckoutReviewSectionViewData, CheckoutAddressSummaryViewData {
}
