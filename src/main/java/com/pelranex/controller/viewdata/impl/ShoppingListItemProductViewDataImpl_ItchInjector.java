/*
 * Fills five fields of ShoppingListItemProductViewDataImpl from the scope: the application
 * context, configuration service, currency formatter, string source and a key-value storage. Each
 * is resolved by its class with no qualifier.
 */
package com.pelranex.controller.viewdata.impl;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.dralanor.scratch.core.storage.SCRATCHKeyValueStorage;
import com.pelranex.config.ConfigurationService;
import com.pelranex.context.iga.ApplicationContext;
import com.pelranex.service.CurrencyFormatter;

/**
 * Sets the fields of ShoppingListItemProductViewDataImpl from the scope, unqualified.
 */
public final class ShoppingListItemProductViewDataImpl_ItchInjector extends ItchInjector<ShoppingListItemProductViewDataImpl> {
    /**
     * Keeps the scope that every lookup in inject goes to.
     */
    public ShoppingListItemProductViewDataImpl_ItchInjector(ItchScope scope) {
        super(scope);
    }

    @Override
    public void inject(ShoppingListItemProductViewDataImpl target) {
        // The five lookups are independent assignments. Adding a field to the target means adding
        // a matching line here, since nothing else in this method sets its fields.
        target.applicationContext = scope.get(ItchType.of(ApplicationContext.class), ItchQualifierValues.empty());
        target.configurationService = scope.get(ItchType.of(ConfigurationService.class), ItchQualifierValues.empty());
        target.currencyFormatter = scope.get(ItchType.of(CurrencyFormatter.class), ItchQualifierValues.empty());
        target.localizedStringSource = scope.get(ItchType.of(LocalizedStringSource.class), ItchQualifierValues.empty());
        target.keyValueStorage = scope.get(ItchType.of(SCRATCHKeyValueStorage.class), ItchQualifierValues.empty());
    }
}
