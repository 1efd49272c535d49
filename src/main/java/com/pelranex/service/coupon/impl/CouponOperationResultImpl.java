/*
 * Holds a coupon operation's cart, error, or both. Success is derived from the error alone, so the
 * cart never affects it.
 */
package com.pelranex.service.coupon.impl;

import com.dralanor.scratch.core.operation.SCRATCHOperationError;
import com.pelranex.model.Cart;
import com.pelranex.service.coupon.CouponOperationResult;

import javax.annotation.Nullable;

/**
 * Successful when it holds no error.
 */
public class CouponOperationResultImpl implements CouponOperationResult {

    @Nullable
    private final Cart cart;
    @Nullable
    private final SCRATCHOperationError error;

    /**
     * Cart only: this always counts as a success, even when the cart passed is null.
     */
    public CouponOperationResultImpl(@Nullable Cart cart) {
        this(cart, null);
    }

    public CouponOperationResultImpl(@Nullable SCRATCHOperationError error) {
        // Error only: a failure with no cart.
        this(null, error);
    }

    public CouponOperationResultImpl(@Nullable Cart cart, @Nullable SCRATCHOperationError error) {
        // Passing both a cart and an error gives a failure that still reports the cart.
        this.cart = cart;
        this.error = error;
    }

    @Override
    public boolean isSuccess() {
        return error == null;
    }

    @Nullable
    @Override
    public Cart getCart() {
        return cart;
    }

    @Nullable
    @Override
    public SCRATCHOperationError getError() {
        return error;
    }
}
