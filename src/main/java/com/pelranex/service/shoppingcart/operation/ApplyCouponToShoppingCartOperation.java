/*
 * Applies a coupon code to the current cart by giving the base coupon operation
 * CouponService.applyCoupon; checking the cart and dispatching the result happen in the base
 * class.
 */
package com.pelranex.service.shoppingcart.operation;

import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.model.Cart;
import com.pelranex.service.coupon.CouponOperationResult;
import com.pelranex.service.coupon.CouponService;

/**
 * Dispatch an OperationResult containing a Cart. If an error occurred OperationResult contains an SCRATCHError.
 */
@FieldsAndParametersAreNonnullByDefault
public class ApplyCouponToShoppingCartOperation extends BaseShoppingCartCouponOperation {

    public ApplyCouponToShoppingCartOperation(String coupon, CouponService couponService) {
        super(coupon, couponService);
    }

    /**
     * Called by the base once per run with the cart set through setCart; only the first value
     * emitted by the returned observable is used.
     */
    @Override
    protected SCRATCHObservable<CouponOperationResult> getCouponOperation(CouponService couponService, String coupon, Cart cart) {
        return couponService.applyCoupon(coupon, cart);
    }

}
