/*
 * Builds the personal-info section of the checkout review once, at construction. The name is
 * joined from its parts, and the email and phone are each placed into their own localized string,
 * so the getters only return stored strings. Equality and hashing use the three finished strings,
 * not the raw inputs.
 */
package com.pelranex.presenter.review.viewdata.impl;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.pelranex.core.LocalizedString;
import com.pelranex.presenter.review.viewdata.CheckoutReviewPersonalInfoViewData;
import com.pelranex.presenter.review.viewdata.CheckoutReviewSectionType;

import java.util.Objects;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Who picks the order up: the full name (first, middle when given, last), then localized email
 * and phone lines.
 */
public class CheckoutReviewPersonalInfoViewDataImpl implements CheckoutReviewPersonalInfoViewData {
    private final String fullName;
    private final String emailLine;
    private final String phoneLine;

    /**
     * All strings are fixed here; localizedStringSource is used only in this constructor and is
     * not kept.
     */
    public CheckoutReviewPersonalInfoViewDataImpl(@Nonnull final String firstName, @Nonnull final String lastName,
                                                  @Nonnull final String email, @Nonnull final String phone,
                                                  @Nullable final String middleName, @Nonnull final LocalizedStringSource localizedStringSource) {
        // A middle name that SCRATCHStringUtils.isNullOrEmpty rejects is skipped. So first "F" and
        // last "L" give "F L" whether the middle name is null or empty, and middle "M" gives "F M
        // L". Parts are joined with single spaces as given, without trimming.
        this.fullName = SCRATCHStringUtils.isNullOrEmpty(middleName)
                ? firstName + " " + lastName
                : firstName + " " + middleName + " " + lastName;
        this.emailLine = localizedStringSource.get(LocalizedString.CHECKOUT_REVIEW_PERSONAL_INFO_EMAIL, email);
        this.phoneLine = localizedStringSource.get(LocalizedString.CHECKOUT_REVIEW_PERSONAL_INFO_PHONE, phone);
    }

    @Nonnull
    @Override
    public CheckoutReviewSectionType getSectionType() {
        return CheckoutReviewSectionType.PERSONAL_INFO;
    }

    @Nonnull
    @Override
    public String getFullName() {
        return fullName;
    }

    @Nonnull
    @Override
    public String getEmailLine() {
        return emailLine;
    }

    @Nonnull
    @Override
    public String getPhoneLine() {
        return phoneLine;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        CheckoutReviewPersonalInfoViewDataImpl that = (CheckoutReviewPersonalInfoViewDataImpl) o;
        // Instances built from a null and from an empty middle name are equal, since only the
        // joined name is compared.
        return Objects.equals(fullName, that.fullName) && Objects.equals(emailLine, that.emailLine) && Objects.equals(phoneLine, that.phoneLine);
    }

    @Override
    public int hashCode() {
        return Objects.hash(fullName, emailLine, phoneLine);
    }
}
