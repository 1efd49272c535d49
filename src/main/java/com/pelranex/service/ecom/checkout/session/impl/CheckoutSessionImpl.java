/*
 * Holds the state of one checkout session: the cart recorded when the session began, and a
 * subscription manager that collects cancelables registered during the session. dispose cancels
 * that manager and clears the cart. The manager is not recreated afterwards, so a disposed
 * instance is meant to be replaced rather than reused.
 */
package com.pelranex.service.ecom.checkout.session.impl;

import com.dralanor.scratch.core.event.SCRATCHCancelable;
import com.dralanor.scratch.core.event.SCRATCHSubscriptionManager;
import com.pelranex.model.Cart;
import com.pelranex.service.ecom.checkout.session.CheckoutSession;

import javax.annotation.Nullable;

class CheckoutSessionImpl implements CheckoutSession {

    private SCRATCHSubscriptionManager subscriptionManager;
    private Cart initialCart;

    CheckoutSessionImpl() {
        cancelSubscriptionManager();
        subscriptionManager = new SCRATCHSubscriptionManager();
    }

    private void cancelSubscriptionManager() {
        if (subscriptionManager != null) {
            subscriptionManager.cancel();
        }
    }

    /**
     * Stores the cart as given; it stays until it is replaced or dispose sets it to null.
     */
    @Override
    public void setInitialCart(Cart initialCart) {
        this.initialCart = initialCart;
    }

    @Nullable
    @Override
    public Cart getInitialCart() {
        return initialCart;
    }

    @Override
    public void dispose() {
        cancelSubscriptionManager();
        initialCart = null;
    }

    /**
     * Adds the cancelable to the session's manager, so the next dispose cancels it together with
     * the others.
     */
    @Override
    public void registerCancelable(SCRATCHCancelable cancelable) {
        subscriptionManager.add(cancelable);
    }

}
