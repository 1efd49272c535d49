/*
 * Supplies StoreSummaryViewDataImpl with its configuration service and localized string source,
 * each resolved from the scope by class without a qualifier.
 */
package com.pelranex.controller.viewdata.impl;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.config.ConfigurationService;

/**
 * Sets the fields of StoreSummaryViewDataImpl from the scope, unqualified.
 */
public final class StoreSummaryViewDataImpl_ItchInjector extends ItchInjector<StoreSummaryViewDataImpl> {
    public StoreSummaryViewDataImpl_ItchInjector(ItchScope scope) {
        super(scope);
    }

    @Override
    public void inject(StoreSummaryViewDataImpl target) {
        // The two lookups are separate and write different fields, so their order does not matter
        // to this method.
        target.configurationService = scope.get(ItchType.of(ConfigurationService.class), ItchQualifierValues.empty());
        target.localizedStringSource = scope.get(ItchType.of(LocalizedStringSource.class), ItchQualifierValues.empty());
    }
}
