/*
 * Wraps an optional CheckoutSession so callers can hold one object across several sessions. Until
 * initiateSession creates a CheckoutSessionImpl, every other method does nothing, and
 * getInitialCart returns null; each such call logs a debug message. dispose disposes the inner
 * session and drops it, so the next initiateSession starts a fresh session with an empty cart and
 * a new subscription manager.
 */
package com.pelranex.service.ecom.checkout.session.impl;

import com.dralanor.scratch.core.event.SCRATCHCancelable;
import com.dralanor.scratch.core.logging.SCRATCHLogger;
import com.pelranex.model.Cart;
import com.pelranex.service.ecom.checkout.session.CheckoutSession;
import com.pelranex.service.ecom.checkout.session.CheckoutSessionWrapper;

import javax.annotation.Nullable;

class CheckoutSessionWrapperImpl implements CheckoutSessionWrapper {
    public static final String TAG = CheckoutSessionWrapperImpl.class.getName();

    private CheckoutSession checkoutSession;

    @Nullable
    @Override
    public Cart getInitialCart() {
        if (isCheckoutSessionInitialized()) {
            return checkoutSession.getInitialCart();
        }
        return null;
    }

    @Override
    public void setInitialCart(Cart initialCart) {
        if (isCheckoutSessionInitialized()) {
            checkoutSession.setInitialCart(initialCart);
        }
    }

    /**
     * The reference is cleared after the inner dispose, which lets a later initiateSession create
     * a new session instead of logging that one already exists.
     */
    @Override
    public void dispose() {
        if (isCheckoutSessionInitialized()) {
            checkoutSession.dispose();
            checkoutSession = null;
        }
    }

    @Override
    public void registerCancelable(SCRATCHCancelable cancelable) {
        if (isCheckoutSessionInitialized()) {
            checkoutSession.registerCancelable(cancelable);
        }
    }

    /**
     * Creates a session only when none is held. A repeated call keeps the existing session with
     * its cart and cancelables, and only logs.
     */
    @Override
    public void initiateSession() {
        if (!isCheckoutSessionInitialized()) {
            checkoutSession = new CheckoutSessionImpl();
        } else {
            SCRATCHLogger.d(TAG, "The checkout session is already initialized");
        }
    }

    /**
     * Logs on every null check, so each call made without a session leaves one debug line.
     */
    private boolean isCheckoutSessionInitialized() {
        if (checkoutSession == null) {
            SCRATCHLogger.d(TAG, "The checkout session is not initialized");
            return false;
        }
        return true;
    }
}
