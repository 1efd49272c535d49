/*
 * Builds the text of the payment details review section from a payment type and a payment method
 * code. Every string is resolved once in the constructor through the localized string source. The
 * type selects one of two prefixes, and the method maps to a localized method name or to nothing.
 * getText joins the prefix and the method name with no separator. Equality and hashing use only
 * the resolved strings and leave the string source out.
 */
package com.pelranex.presenter.review.viewdata.impl;

import com.dralanor.circumflex.LocalizedStringSource;
import com.pelranex.controller.viewdata.impl.InjectableViewData;
import com.pelranex.core.LocalizedString;
import com.pelranex.presenter.review.viewdata.CheckoutReviewSectionType;
import com.pelranex.presenter.review.viewdata.CheckoutReviewTextOnlyViewData;

import java.util.Objects;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class CheckoutReviewPaymentDetailsViewDataImpl extends InjectableViewData implements CheckoutReviewTextOnlyViewData {

    transient LocalizedStringSource localizedStringSource;
    private final String paymentType;
    /**
     * Null when the method code matched no case in the constructor.
     */
    @Nullable
    private final String paymentMethod;
    private final String title;

    public CheckoutReviewPaymentDetailsViewDataImpl(final String paymentType, final String paymentMethod) {
        this.title = localizedStringSource.get(LocalizedString.CHECKOUT_REVIEW_PAYMENT_DETAILS_TITLE);

        // Case-insensitive match: for example "onlinemobile" or "ONLINEMOBILE" gives the online
        // prefix, any other value gives the receipt prefix, and a null paymentType throws
        // NullPointerException.
        if (paymentType.toLowerCase().equals("OnlineMobile".toLowerCase())) {
            this.paymentType = localizedStringSource.get(LocalizedString.CHECKOUT_PAYMENT_TYPE_ONLINE_PREFIX);
        } else {
            this.paymentType = localizedStringSource.get(LocalizedString.CHECKOUT_PAYMENT_TYPE_RECEIPT_PREFIX);
        }

        // A String switch matches exactly and case-sensitively, and a null paymentMethod throws
        // NullPointerException here. Four different credit codes share one label, and two debit
        // codes share another.
        switch (paymentMethod) {
            case "Credit":
            case "CreditOnline":
            case "OnSiteCredit":
            case "CreditCard":
                this.paymentMethod = localizedStringSource.get(LocalizedString.CHECKOUT_PAYMENT_METHOD_CREDIT);
                break;
            case "Debit":
            case "OnSiteDebit":
                this.paymentMethod = localizedStringSource.get(LocalizedString.CHECKOUT_PAYMENT_METHOD_DEBIT);
                break;
            case "Cash":
                this.paymentMethod = localizedStringSource.get(LocalizedString.CHECKOUT_PAYMENT_METHOD_CASH);
                break;
            case "OnSiteUnspecified":
                this.paymentMethod = localizedStringSource.get(LocalizedString.CHECKOUT_PAYMENT_TYPE_WILL_DECIDE_UPON_RECEPTION);
                break;
            // An unrecognised code, for example "credit" in lowercase, leaves the method null so
            // the text shows only the prefix.
            default:
                this.paymentMethod = null;
                break;
        }

    }

    @Nonnull
    @Override
    public CheckoutReviewSectionType getSectionType() {
        return CheckoutReviewSectionType.PAYMENT_DETAILS;
    }

    @Nonnull
    @Override
    public String getTitle() {
        return title;
    }

    @Nonnull
    @Override
    public String getText() {
        // The prefix and the method are concatenated directly, for example prefix "P" and method
        // "M" give "PM", so any spacing has to come from the localized strings themselves.
        if (paymentMethod != null) {
            return paymentType + paymentMethod;
        } else {
            return paymentType;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        CheckoutReviewPaymentDetailsViewDataImpl that = (CheckoutReviewPaymentDetailsViewDataImpl) o;
        return Objects.equals(paymentType, that.paymentType) &&
                Objects.equals(paymentMethod, that.paymentMethod) &&
                Objects.equals(title, that.title);
    }

    @Override
    public int hashCode() {
        return Objects.hash(paymentType, paymentMethod, title);
    }
}
