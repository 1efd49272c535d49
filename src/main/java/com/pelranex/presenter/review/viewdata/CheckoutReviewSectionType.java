package com.pelranex.presenter.review.viewdata;

/**
 * The kinds of section the checkout review lists; the view picks a section's layout from it.
 */
public enum CheckoutReviewSectionType {
    SHIPPING_ADDRESS,
    PERSONAL_INFO,
    STORE,
    TIME_SLOT,
    PAYMENT_DETAILS,
    ORDER_COMMENT,
    AIR_MILES,
    PROMO_CODE,
    PRODUCTS
}
