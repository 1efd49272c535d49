/*
 * Fills the three transient services of a shopping list entry from an ItchScope. Each is looked up
 * by type with an empty qualifier. The constructor leaves these fields unset, so this must run
 * before anything uses the date formatter, the localized strings or the language provider.
 */
package com.pelranex.controller.viewdata.impl;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.context.LanguageProvider;
import com.pelranex.service.DateFormatter;

public final class ShoppingListViewDataImpl_ItchInjector extends ItchInjector<ShoppingListViewDataImpl> {
    public ShoppingListViewDataImpl_ItchInjector(ItchScope scope) {
        super(scope);
    }

    @Override
    public void inject(ShoppingListViewDataImpl injectable) {
        injectable.dateFormatter = this.scope.get(ItchType.of(DateFormatter.class), ItchQualifierValues.empty());
        injectable.localizedStringSource = this.scope.get(ItchType.of(LocalizedStringSource.class), ItchQualifierValues.empty());
        injectable.languageProvider = this.scope.get(ItchType.of(LanguageProvider.class), ItchQualifierValues.empty());
    }
}
