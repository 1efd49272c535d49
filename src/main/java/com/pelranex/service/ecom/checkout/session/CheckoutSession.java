/*
 * Declares a checkout session that stores and returns an initial cart, registers cancelables, and
 * can be disposed.
 */
package com.pelranex.service.ecom.checkout.session;

import com.dralanor.scratch.core.event.SCRATCHCancelable;
import com.pelranex.model.Cart;

public interface CheckoutSession {
    void setInitialCart(Cart initialCart);

    Cart getInitialCart();

    void dispose();

    void registerCancelable(SCRATCHCancelable cancelable);
}
