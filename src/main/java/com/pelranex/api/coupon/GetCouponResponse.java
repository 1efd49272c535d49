package com.pelranex.api.coupon;

/**
 * A coupon as the backend describes it: its code, text, promotion and state.
 */
public interface GetCouponResponse {
    String id();

    String mode();

    String promotionId();

    String couponCode();

    String displayText();

    boolean isActive();

    boolean hasBeenConsumed();

    boolean isDeleted();

    String couponState();
}
