/*
 * Removes a coupon code from the current cart by giving the base coupon operation
 * CouponService.removeCoupon; the base checks the cart and dispatches the result.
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
public class RemoveCouponFromShoppingCartOperation extends BaseShoppingCartCouponOperation {

    public RemoveCouponFromShoppingCartOperation(String coupon, CouponService couponService) {
        super(coupon, couponService);
    }

    /**
     * Receives the cart passed through setCart; the base uses only the first value of the returned
     * observable.
     */
    @Override
    protected SCRATCHObservable<CouponOperationResult> getCouponOperation(CouponService couponService, String coupon, Cart cart) {
        return couponService.removeCoupon(coupon, cart);
    }

}
