/*
 * Fills the two package-private fields of StoreOpeningTimeViewDataImplPelranex from the scope with
 * no qualifier. dateFormatter is called by getOpeningHourStringFrom, and localizedStringSource is
 * read by getTimeRange for the all-day and closed texts.
 */
package com.pelranex.controller.viewdata.impl.pelranex;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.service.DateFormatter;

public final class StoreOpeningTimeViewDataImplPelranex_ItchInjector extends ItchInjector<StoreOpeningTimeViewDataImplPelranex> {
    public StoreOpeningTimeViewDataImplPelranex_ItchInjector(ItchScope scope) {
        super(scope);
    }

    @Override
    public void inject(StoreOpeningTimeViewDataImplPelranex instance) {
        instance.localizedStringSource = scope.get(ItchType.of(LocalizedStringSource.class), ItchQualifierValues.empty());
        instance.dateFormatter = scope.get(ItchType.of(DateFormatter.class), ItchQualifierValues.empty());
    }
}
