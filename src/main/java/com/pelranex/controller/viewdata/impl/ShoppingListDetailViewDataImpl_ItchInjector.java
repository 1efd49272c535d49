/*
 * Fills the four transient service fields of ShoppingListDetailViewDataImpl from an ItchScope,
 * looking each up by its type with an empty qualifier.
 */
package com.pelranex.controller.viewdata.impl;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.dralanor.scratch.core.storage.SCRATCHKeyValueStorage;
import com.pelranex.config.ConfigurationService;
import com.pelranex.service.CurrencyFormatter;

public final class ShoppingListDetailViewDataImpl_ItchInjector extends ItchInjector<ShoppingListDetailViewDataImpl> {
    public ShoppingListDetailViewDataImpl_ItchInjector(final ItchScope scope) {
        super(scope);
    }

    @Override
    public void inject(final ShoppingListDetailViewDataImpl target) {
        target.currencyFormatter = this.scope.get(ItchType.of(CurrencyFormatter.class), ItchQualifierValues.empty());
        target.localizedStringSource = this.scope.get(ItchType.of(LocalizedStringSource.class), ItchQualifierValues.empty());
        target.keyValueStorage = this.scope.get(ItchType.of(SCRATCHKeyValueStorage.class), ItchQualifierValues.empty());
        target.configurationService = this.scope.get(ItchType.of(ConfigurationService.class), ItchQualifierValues.empty());
    }
}
