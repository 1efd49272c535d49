/*
 * Looks up a coupon by code and applies it to, or removes it from, a cart. Apply and remove answer
 * with a CouponOperationResult.
 */
package com.pelranex.service.coupon;

import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.operation.SCRATCHOperationResult;
import com.pelranex.model.Cart;
import com.pelranex.service.coupon.CouponOperationResult;

public interface CouponService {
    SCRATCHObservable<SCRATCHOperationResult<Cart.Coupon>> getCoupon(String couponCode);

    SCRATCHObservable<CouponOperationResult> applyCoupon(String couponCode, Cart cart);

    SCRATCHObservable<CouponOperationResult> removeCoupon(String couponCode, Cart cart);
}
