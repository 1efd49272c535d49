/*
 * Builds the promo code section of the checkout review from one cart coupon, fixing the localized
 * title and the coupon code at construction. The constructor reads localizedStringSource, so that
 * field must already be set. After that, getTitle and getText only return the stored strings, and
 * equality uses just those two.
 */
package com.pelranex.presenter.review.viewdata.impl;

import com.dralanor.circumflex.LocalizedStringSource;
import com.pelranex.controller.viewdata.impl.InjectableViewData;
import com.pelranex.core.LocalizedString;
import com.pelranex.model.Cart;
import com.pelranex.presenter.review.viewdata.CheckoutReviewPromoCodeViewData;
import com.pelranex.presenter.review.viewdata.CheckoutReviewSectionType;

import java.util.Objects;

import javax.annotation.Nonnull;

/**
 * Promo code section: a localized title over the code of the cart's active coupon.
 */
public class CheckoutReviewPromoCodeViewDataImpl extends InjectableViewData implements CheckoutReviewPromoCodeViewData {
    /**
     * Set by the generated injector before the constructor body runs.
     */
    transient LocalizedStringSource localizedStringSource;
    private final String title;
    private final String couponCode;

    public CheckoutReviewPromoCodeViewDataImpl(@Nonnull final Cart.Coupon coupon) {
        this.title = localizedStringSource.get(LocalizedString.CHECKOUT_REVIEW_PROMO_CODE_TITLE);
        // A null coupon code becomes the empty string so that getText keeps its non-null contract;
        // the coupon object itself is not kept.
        this.couponCode = coupon.couponCode() == null ? "" : coupon.couponCode();
    }

    @Nonnull
    @Override
    public CheckoutReviewSectionType getSectionType() {
        return CheckoutReviewSectionType.PROMO_CODE;
    }

    @Nonnull
    @Override
    public String getTitle() {
        return title;
    }

    @Nonnull
    @Override
    public String getText() {
        return couponCode;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        CheckoutReviewPromoCodeViewDataImpl that = (CheckoutReviewPromoCodeViewDataImpl) o;
        // The transient localizedStringSource is left out, so two sections with the same title and
        // code are equal whichever source built them.
        return Objects.equals(title, that.title) && Objects.equals(couponCode, that.couponCode);
    }

    @Override
    public int hashCode() {
        return Objects.hash(title, couponCode);
    }
}
