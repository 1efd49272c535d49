/*
 * Lets the Itch scope supply CheckoutSessionWrapperImpl. Its no-argument constructor means nothing
 * is looked up from the scope.
 */
package com.pelranex.service.ecom.checkout.session.impl;

import com.dralanor.itch.core.provider.ItchNewInstanceProvider;

/**
 * Returns a new CheckoutSessionWrapperImpl on every get().
 */
public final class CheckoutSessionWrapperImpl_ItchProvider extends ItchNewInstanceProvider<CheckoutSessionWrapperImpl> {
    @Override
    public CheckoutSessionWrapperImpl get() {
        return new CheckoutSessionWrapperImpl();
    }
}
