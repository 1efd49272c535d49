/*
 * Declares the initial-cart, cancelable and dispose methods that CheckoutSession has, and adds
 * initiateSession.
 */
package com.pelranex.service.ecom.checkout.session;

import com.dralanor.scratch.core.event.SCRATCHCancelable;
import com.pelranex.model.Cart;

public interface CheckoutSessionWrapper {
    Cart getInitialCart();

    void setInitialCart(Cart initialCart);

    void dispose();

    void registerCancelable(SCRATCHCancelable cancelable);

    void initiateSession();
}
