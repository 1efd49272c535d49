package com.pelranex.service.coupon;

import com.dralanor.scratch.core.operation.SCRATCHOperationError;
import com.pelranex.model.Cart;

import javax.annotation.Nullable;

/**
 * The outcome of applying or removing a coupon: the cart it left, and the error when it failed.
 * A failure may still carry the cart as it was.
 */
public interface CouponOperationResult {
    boolean isSuccess();

    @Nullable
    Cart getCart();

    @Nullable
    SCRATCHOperationError getError();
}
