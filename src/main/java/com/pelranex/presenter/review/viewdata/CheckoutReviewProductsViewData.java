/*
 * Section view data holding a nonnull list of product rows, each a CheckoutReviewProductViewData,
 * for one review section.
 */
package com.pelranex.presenter.review.viewdata;

import com.google.j2objc.annotations.ObjectiveCName;

import java.util.List;

import javax.annotation.Nonnull;

public interface CheckoutReviewProductsViewData extends CheckoutReviewSectionViewData {
    @ObjectiveCName("productViewDataList")
    @Nonnull
    List<CheckoutReviewProductViewData> getProductViewDataList();
}
