/*
 * Fills the currencyFormatter field of an existing fee line from the Itch scope, so the formatter
 * arrives by field assignment rather than as a constructor argument.
 */
package com.pelranex.controller.viewdata.impl;

import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.service.CurrencyFormatter;

/**
 * Sets the field of OrderDetailViewDataImpl.FeeLineViewDataImpl from the scope, unqualified.
 */
public final class FeeLineViewDataImpl_ItchInjector extends ItchInjector<OrderDetailViewDataImpl.FeeLineViewDataImpl> {
    public FeeLineViewDataImpl_ItchInjector(ItchScope scope) {
        super(scope);
    }

    @Override
    public void inject(OrderDetailViewDataImpl.FeeLineViewDataImpl target) {
        // The field is written directly, so it can't be private to the fee line class.
        target.currencyFormatter = scope.get(ItchType.of(CurrencyFormatter.class), ItchQualifierValues.empty());
    }
}
