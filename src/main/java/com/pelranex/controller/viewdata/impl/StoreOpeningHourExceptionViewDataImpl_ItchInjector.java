/*
 * Sets the date formatter of StoreOpeningHourExceptionViewDataImpl from the scope; the Overture
 * subclass's injector calls this one to fill the same inherited field.
 */
package com.pelranex.controller.viewdata.impl;

import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.service.DateFormatter;

/**
 * Sets the fields of StoreOpeningHourExceptionViewDataImpl from the scope, unqualified.
 */
public final class StoreOpeningHourExceptionViewDataImpl_ItchInjector extends ItchInjector<StoreOpeningHourExceptionViewDataImpl> {
    public StoreOpeningHourExceptionViewDataImpl_ItchInjector(ItchScope scope) {
        super(scope);
    }

    @Override
    public void inject(StoreOpeningHourExceptionViewDataImpl target) {
        // Resolved by the DateFormatter class with empty qualifier values; it is the only field
        // this method sets.
        target.dateFormatter = scope.get(ItchType.of(DateFormatter.class), ItchQualifierValues.empty());
    }
}
