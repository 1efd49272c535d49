/*
 * Coupon helpers for a cart: they find a coupon by its code, pick the first usable coupon, and
 * copy a coupon API response into a new mutable coupon model.
 */
package com.pelranex.util.coupon;

import com.annimon.stream.Stream;
import com.dralanor.scratch.core.SCRATCHCollectionUtils;
import com.pelranex.api.coupon.GetCouponResponse;
import com.pelranex.model.Cart;
import com.pelranex.model.CartImpl;

import javax.annotation.Nullable;

public class CouponUtils {

    public static Cart.Coupon getCoupon(Cart cart, String couponCode) {
        // A null cart, or a null or empty coupon list, returns null without looping.
        if (cart != null && !SCRATCHCollectionUtils.isNullOrEmpty(cart.coupons())) {
            for (Cart.Coupon coupon : cart.coupons()) {
                // The match is exact and case-sensitive, and the first coupon with that code wins,
                // so any later duplicates are ignored.
                if (coupon.couponCode().equals(couponCode)) {
                    return coupon;
                }
            }
        }
        return null;
    }

    @Nullable
    public static Cart.Coupon getActiveCoupon(final Cart cart) {
        // Unlike getCoupon, this needs a non-null cart. A null coupon list is treated as empty by
        // nullSafe. A coupon qualifies when it is active, not deleted, and its state equals "ok"
        // ignoring case, so "OK" also passes.
        return Stream.of(SCRATCHCollectionUtils.nullSafe(cart.coupons()))
                .filter(coupon -> coupon.isActive()
                        && !coupon.isDeleted()
                        && coupon.couponState().toLowerCase().equals("ok"))
                .findFirst()
                .orElse(null);
    }

    /**
     * Copies each response field one to one into a fresh CouponImpl, so the response must not be
     * null.
     */
    public static Cart.Coupon makeCouponFromCouponResponse(GetCouponResponse couponResponse) {
        CartImpl.CouponImpl coupon = new CartImpl.CouponImpl();
        coupon.setId(couponResponse.id());
        coupon.setMode(couponResponse.mode());
        coupon.setPromotionId(couponResponse.promotionId());
        coupon.setDisplayText(couponResponse.displayText());
        coupon.setCouponState(couponResponse.couponState());
        coupon.setCouponCode(couponResponse.couponCode());
        coupon.setIsActive(couponResponse.isActive());
        coupon.setIsDeleted(couponResponse.isDeleted());
        coupon.setHasBeenConsumed(couponResponse.hasBeenConsumed());
        return coupon;
    }

}
