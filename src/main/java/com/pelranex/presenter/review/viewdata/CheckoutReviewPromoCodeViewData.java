package com.pelranex.presenter.review.viewdata;

/**
 * Review section for the cart's active promo code, shown as a title and the code.
 */
public interface CheckoutReviewPromoCodeViewData extends CheckoutReviewTextOnlyViewData {
}
