/*
 * Sets the application context, date formatter and localized string source of
 * StoreOpeningTimeViewDataImplOverture from the scope, each looked up by its class with empty
 * qualifier values.
 */
package com.pelranex.controller.viewdata.impl.overture;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.context.iga.ApplicationContext;
import com.pelranex.service.DateFormatter;

/**
 * Sets the fields of StoreOpeningTimeViewDataImplOverture from the scope, unqualified.
 */
public final class StoreOpeningTimeViewDataImplOverture_ItchInjector extends ItchInjector<StoreOpeningTimeViewDataImplOverture> {
    public StoreOpeningTimeViewDataImplOverture_ItchInjector(ItchScope scope) {
        super(scope);
    }

    @Override
    public void inject(StoreOpeningTimeViewDataImplOverture target) {
        // Unlike the two other store-opening Overture injectors, this one does not delegate to a
        // parent injector; it writes all three fields itself.
        target.applicationContext = scope.get(ItchType.of(ApplicationContext.class), ItchQualifierValues.empty());
        target.dateFormatter = scope.get(ItchType.of(DateFormatter.class), ItchQualifierValues.empty());
        target.localizedStringSource = scope.get(ItchType.of(LocalizedStringSource.class), ItchQualifierValues.empty());
    }
}
