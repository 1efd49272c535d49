package com.pelranex.presenter.review;

import com.google.j2objc.annotations.ObjectiveCName;
import com.pelranex.model.Cart;

import javax.annotation.Nullable;

/**
 * The data a checkout screen is configured with and hands on to the next step.
 */
public interface CheckoutContext {
    /**
     * The cart as it was when the checkout step was opened.
     */
    @ObjectiveCName("initialCart")
    @Nullable
    Cart initialCart();
}
