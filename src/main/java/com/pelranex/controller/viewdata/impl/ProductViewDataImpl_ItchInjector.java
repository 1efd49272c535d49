/*
 * Resolves five services for ProductViewDataImpl from the scope and writes them straight into its
 * fields: configuration, string source, currency and date formatters, and the validity-period
 * service.
 */
package com.pelranex.controller.viewdata.impl;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.config.ConfigurationService;
import com.pelranex.service.CurrencyFormatter;
import com.pelranex.service.DateFormatter;
import com.pelranex.service.ValidityPeriodService;

/**
 * Sets the fields of ProductViewDataImpl from the scope, unqualified.
 */
public final class ProductViewDataImpl_ItchInjector extends ItchInjector<ProductViewDataImpl> {
    public ProductViewDataImpl_ItchInjector(ItchScope scope) {
        super(scope);
    }

    @Override
    public void inject(ProductViewDataImpl target) {
        // The fields are assigned directly, not through setters, which the language allows because
        // the injector shares the target's package. Each lookup uses empty qualifier values, so
        // the type's unqualified binding is the one chosen.
        target.configurationService = scope.get(ItchType.of(ConfigurationService.class), ItchQualifierValues.empty());
        target.localizedStringSource = scope.get(ItchType.of(LocalizedStringSource.class), ItchQualifierValues.empty());
        target.currencyFormatter = scope.get(ItchType.of(CurrencyFormatter.class), ItchQualifierValues.empty());
        target.dateFormatter = scope.get(ItchType.of(DateFormatter.class), ItchQualifierValues.empty());
        target.validityPeriodService = scope.get(ItchType.of(ValidityPeriodService.class), ItchQualifierValues.empty());
    }
}
