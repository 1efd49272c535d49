/*
 * Sets the four services that ProductDetailViewDataImpl reads (application context, string source,
 * configuration service and currency formatter) from the scope. Each is looked up by its class
 * alone, with empty qualifier values.
 */
package com.pelranex.controller.viewdata.impl;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.config.ConfigurationService;
import com.pelranex.context.iga.ApplicationContext;
import com.pelranex.service.CurrencyFormatter;

/**
 * Sets the fields of ProductDetailViewDataImpl from the scope, unqualified.
 */
public final class ProductDetailViewDataImpl_ItchInjector extends ItchInjector<ProductDetailViewDataImpl> {
    /**
     * Hands the scope to the base class; inject reads it back through the inherited scope field,
     * so every lookup goes to the scope this injector was built with.
     */
    public ProductDetailViewDataImpl_ItchInjector(ItchScope scope) {
        super(scope);
    }

    @Override
    public void inject(ProductDetailViewDataImpl target) {
        target.applicationContext = scope.get(ItchType.of(ApplicationContext.class), ItchQualifierValues.empty());
        target.localizedStringSource = scope.get(ItchType.of(LocalizedStringSource.class), ItchQualifierValues.empty());
        target.configurationService = scope.get(ItchType.of(ConfigurationService.class), ItchQualifierValues.empty());
        target.currencyFormatter = scope.get(ItchType.of(CurrencyFormatter.class), ItchQualifierValues.empty());
    }
}
