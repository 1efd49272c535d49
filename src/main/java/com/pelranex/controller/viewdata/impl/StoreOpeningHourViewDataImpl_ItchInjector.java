/*
 * Sets the localized string source of StoreOpeningHourViewDataImpl from the scope;
 * StoreOpeningHourViewDataImplOverture_ItchInjector delegates here for the same inherited field.
 */
package com.pelranex.controller.viewdata.impl;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;

/**
 * Sets the fields of StoreOpeningHourViewDataImpl from the scope, unqualified.
 */
public final class StoreOpeningHourViewDataImpl_ItchInjector extends ItchInjector<StoreOpeningHourViewDataImpl> {
    public StoreOpeningHourViewDataImpl_ItchInjector(ItchScope scope) {
        super(scope);
    }

    @Override
    public void inject(StoreOpeningHourViewDataImpl target) {
        // The only lookup in this method, keyed by LocalizedStringSource with empty qualifiers. A
        // subclass injector that delegates to this method gets exactly this one field set.
        target.localizedStringSource = scope.get(ItchType.of(LocalizedStringSource.class), ItchQualifierValues.empty());
    }
}
