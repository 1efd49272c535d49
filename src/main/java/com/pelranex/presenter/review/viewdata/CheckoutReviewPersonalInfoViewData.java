/*
 * Section view data for personal details: a full name, an email line and a phone line, each a
 * nonnull display string.
 */
package com.pelranex.presenter.review.viewdata;

import com.google.j2objc.annotations.ObjectiveCName;

import javax.annotation.Nonnull;

public interface CheckoutReviewPersonalInfoViewData extends CheckoutReviewSectionViewData {

    @ObjectiveCName("fullName")
    @Nonnull
    String getFullName();

    @ObjectiveCName("emailLine")
    @Nonnull
    String getEmailLine();

    @ObjectiveCName("phoneLine")
    @Nonnull
    String getPhoneLine();
}
