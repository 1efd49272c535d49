/*
 * Supplies CheckoutProductsAvailabilityItemRemovedViewDataImpl with the currency formatter its
 * constructor uses to turn the removed item's price into text.
 */
package com.pelranex.presenter.productavailability.viewdata.impl;

import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.service.CurrencyFormatter;

/**
 * Sets the fields of CheckoutProductsAvailabilityItemRemovedViewDataImpl from the scope, unqualified.
 */
public final class CheckoutProductsAvailabilityItemRemovedViewDataImpl_ItchInjector extends ItchInjector<CheckoutProductsAvailabilityItemRemovedViewDataImpl> {
    public CheckoutProductsAvailabilityItemRemovedViewDataImpl_ItchInjector(ItchScope scope) {
        super(scope);
    }

    @Override
    public void inject(CheckoutProductsAvailabilityItemRemovedViewDataImpl target) {
        // Looked up by type only, with empty qualifier values. The target's field is
        // package-private, which is what allows this assignment from the same package.
        target.currencyFormatter = scope.get(ItchType.of(CurrencyFormatter.class), ItchQualifierValues.empty());
    }
}
