/*
 * Fills in the display text of a cart's active coupon. start asks CouponUtils.getActiveCoupon for
 * the coupon. If there is none, or its code is null or empty, the cart is dispatched unchanged.
 * Otherwise couponService.getCoupon fetches it by code. On success, a copy of the cart gets a
 * coupon list in which the entries with that code are replaced by one copy of the active coupon
 * carrying the fetched display text. On failure the errors are logged and the original cart is
 * still dispatched, so this operation only ever dispatches success.
 */
package com.pelranex.service.operation.iga;

import com.dralanor.scratch.core.SCRATCHCollectionUtils;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.logging.SCRATCHLogger;
import com.dralanor.scratch.core.operation.SCRATCHOperationResult;
import com.dralanor.scratch.core.operation.SCRATCHShallowOperation;
import com.pelranex.api.helper.HttpHelper;
import com.pelranex.model.Cart;
import com.pelranex.model.CartImpl;
import com.pelranex.service.coupon.CouponService;
import com.pelranex.util.coupon.CouponUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Produces a Cart. The result is either the original cart or a CartImpl copy with an updated
 * coupon list.
 */
public class CompleteCartActiveCouponOperation extends SCRATCHShallowOperation<Cart> {

    /**
     * The input cart. A CartImpl copy is built on success, so this object is not modified here.
     */
    private final Cart cart;
    private final CouponService couponService;
    private static final String TAG = CompleteCartActiveCouponOperation.class.getName();

    public CompleteCartActiveCouponOperation(Cart cart, CouponService couponService) {
        this.cart = cart;
        this.couponService = couponService;
    }

    @Override
    public void start() {
        SCRATCHLogger.d(TAG, "Completing cart " + cart.name() + " coupons data...");
        Cart.Coupon activeCoupon = CouponUtils.getActiveCoupon(cart);
        // A coupon without a code cannot be fetched, so it is handled the same way as having no
        // coupon.
        if (activeCoupon == null || SCRATCHStringUtils.isNullOrEmpty(activeCoupon.couponCode())) {
            SCRATCHLogger.d(TAG, "Cart has no coupons.");
            dispatchSuccess(cart);
        } else {
            SCRATCHLogger.d(TAG, "Cart " + cart.name() + " has one active coupon (" + activeCoupon + ").");
            completeCouponData(activeCoupon);
        }
    }

    private void completeCouponData(Cart.Coupon activeCoupon) {
        SCRATCHLogger.d(TAG, "Completing data for coupon " + activeCoupon);
        // Only the first result of getCoupon is used.
        couponService.getCoupon(activeCoupon.couponCode()).first().subscribe(new SCRATCHObservable.CallbackWithWeakParent<SCRATCHOperationResult<Cart.Coupon>, CompleteCartActiveCouponOperation>(this) {
            @Override
            protected void onEvent(SCRATCHObservable.Token token, SCRATCHOperationResult<Cart.Coupon> couponSCRATCHOperationResult, CompleteCartActiveCouponOperation parent) {
                if (couponSCRATCHOperationResult.isSuccess()) {
                    SCRATCHLogger.d(TAG, "Successfully fetched the coupon data. Replacing the coupon in the cart object.");
                    Cart.Coupon coupon = couponSCRATCHOperationResult.getSuccessValue();
                    // A CartImpl copy is made even when the coupon list turns out to be empty, so
                    // a successful fetch dispatches a copy rather than the original object.
                    CartImpl updatedCart = new CartImpl(parent.cart);
                    if (!SCRATCHCollectionUtils.isNullOrEmpty(cart.coupons())) {
                        List<Cart.Coupon> updatedCoupons = new ArrayList<>();
                        // Removes every coupon that has the fetched code, so duplicates of that
                        // code collapse into the one completed entry added below. For example,
                        // coupons [A, B] with active A become [B, A'], which moves the completed
                        // coupon to the end.
                        for (Cart.Coupon previousCoupon : updatedCart.coupons()) {
                            if (!previousCoupon.couponCode().equals(coupon.couponCode())) {
                                updatedCoupons.add(previousCoupon);
                            }
                        }
                        String couponDisplayText = coupon.displayText();
                        // The completed coupon is copied from the cart's own active coupon. Only
                        // displayText is taken from the fetched coupon.
                        CartImpl.CouponImpl completedCoupon = new CartImpl.CouponImpl(activeCoupon);
                        completedCoupon.setDisplayText(couponDisplayText);
                        updatedCoupons.add(completedCoupon);
                        updatedCart.setCoupons(updatedCoupons);
                    }
                    parent.dispatchSuccess(updatedCart);
                } else {
                    HttpHelper.printErrors(TAG, couponSCRATCHOperationResult);
                    SCRATCHLogger.d(TAG, "Failed to fetch the coupon data. Still dispatching the cart as a success");
                    // A failed fetch is logged and not surfaced, so callers still get the cart
                    // with its coupon as it was.
                    parent.dispatchSuccess(parent.cart);
                }
            }
        });
    }
}
