/*
 * Supplies CheckoutProductsAvailabilityViewDataImpl with the currency formatter it uses to format
 * the cart total.
 */
package com.pelranex.presenter.productavailability.viewdata.impl;

import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.service.CurrencyFormatter;

/**
 * Sets the fields of CheckoutProductsAvailabilityViewDataImpl from the scope, unqualified.
 */
public final class CheckoutProductsAvailabilityViewDataImpl_ItchInjector extends ItchInjector<CheckoutProductsAvailabilityViewDataImpl> {
    public CheckoutProductsAvailabilityViewDataImpl_ItchInjector(ItchScope scope) {
        super(scope);
    }

    @Override
    public void inject(CheckoutProductsAvailabilityViewDataImpl target) {
        // The formatter is found by type with empty qualifier values. The nested rows get their
        // formatters through their own injectors, not from this one.
        target.currencyFormatter = scope.get(ItchType.of(CurrencyFormatter.class), ItchQualifierValues.empty());
    }
}
