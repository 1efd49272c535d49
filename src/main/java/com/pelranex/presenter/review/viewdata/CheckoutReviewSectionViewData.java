/*
 * Base type for all review section view data, each identified by a nonnull section type.
 */
package com.pelranex.presenter.review.viewdata;

import com.google.j2objc.annotations.ObjectiveCName;

import javax.annotation.Nonnull;

public interface CheckoutReviewSectionViewData {

    @ObjectiveCName("sectionType")
    @Nonnull
    CheckoutReviewSectionType getSectionType();

}
