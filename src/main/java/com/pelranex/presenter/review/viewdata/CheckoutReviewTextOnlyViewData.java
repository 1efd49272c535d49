/*
 * Section view data made of a nonnull title and a nonnull body text, used for example by the
 * payment details section.
 */
package com.pelranex.presenter.review.viewdata;

import com.google.j2objc.annotations.ObjectiveCName;

import javax.annotation.Nonnull;

public interface CheckoutReviewTextOnlyViewData extends CheckoutReviewSectionViewData {

    @ObjectiveCName("title")
    @Nonnull
    String getTitle();

    @ObjectiveCName("text")
    @Nonnull
    String getText();
}
