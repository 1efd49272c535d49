/*
 * Shares the run logic of the coupon operations on a cart. Subclasses choose which CouponService
 * call to make. This class checks that a cart was set, takes the first result that call emits, and
 * dispatches either the updated cart or the coupon error. setCart must be called before the
 * operation runs.
 */
package com.pelranex.service.shoppingcart.operation;

import com.dralanor.scratch.core.event.SCRATCHConsumer;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHPromise;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.model.Cart;
import com.pelranex.service.coupon.CouponOperationResult;
import com.pelranex.service.coupon.CouponService;
import com.pelranex.service.operation.Operation;
import com.pelranex.service.shoppingcart.CartSerialOperation;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@FieldsAndParametersAreNonnullByDefault
public abstract class BaseShoppingCartCouponOperation extends Operation<Cart> implements CartSerialOperation {

    @Nullable
    private Cart cart;

    private final String couponCode;

    private final CouponService couponService;

    public BaseShoppingCartCouponOperation(String couponCode, CouponService couponService) {
        this.couponCode = couponCode;
        this.couponService = couponService;
    }

    @Override
    protected void internalRun() {
        // Copied into a local so the null check and the later call use the same value even if
        // setCart runs again in between.
        final Cart cart = this.cart;

        if (cart == null) {
            throw new IllegalStateException(getClass().getName() + " started before setting its cart");
        }

        // first() reduces the coupon observable to a single result, which the promise then hands
        // to dispatchCouponResult.
        SCRATCHPromise.fromSingle(getCouponOperation(couponService, couponCode, cart).first(), subscriptionManager).
                onSuccess(dispatchCouponResult());
    }

    private SCRATCHConsumer<CouponOperationResult> dispatchCouponResult() {
        return new SCRATCHConsumer<CouponOperationResult>() {
            @Override
            public void accept(CouponOperationResult couponOperationResult) {
                // A successful result carries the updated cart; otherwise the result's single
                // error becomes this operation's failure.
                if (couponOperationResult.isSuccess()) {
                    dispatchSuccess(couponOperationResult.getCart());
                } else {
                    dispatchOperationResultWithError(couponOperationResult.getError());
                }
            }
        };
    }

    @Override
    public void setCart(@Nonnull Cart cart) {
        this.cart = cart;
    }

    protected abstract SCRATCHObservable<CouponOperationResult> getCouponOperation(CouponService couponService, String coupon, Cart cart);

}
