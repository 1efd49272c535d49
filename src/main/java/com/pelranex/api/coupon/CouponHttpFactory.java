package com.pelranex.api.coupon;

import com.dralanor.scratch.core.operation.SCRATCHOperation;
import com.pelranex.model.Cart;

/**
 * Coupons: looked up by code, and applied to or removed from a cart. Operations come back
 * already started.
 */
public interface CouponHttpFactory {
    SCRATCHOperation<GetCouponResponse> getCoupon(String couponCode);

    SCRATCHOperation<Cart> applyCoupon(String customerId, String cartName, String couponCode);

    SCRATCHOperation<Cart> removeCoupon(String customerId, String cartName, String couponCode);
}
