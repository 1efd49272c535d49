/*
 * Fills the transient keyValueStorage field of a keyword row from an ItchScope. It looks the value
 * up by type with an empty qualifier, and must run after the row is constructed because the
 * constructor leaves the field unset.
 */
package com.pelranex.controller.viewdata.impl;

import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.dralanor.scratch.core.storage.SCRATCHKeyValueStorage;

public final class ShoppingListItemKeywordViewDataImpl_ItchInjector extends ItchInjector<ShoppingListItemKeywordViewDataImpl> {
    public ShoppingListItemKeywordViewDataImpl_ItchInjector(ItchScope scope) {
        super(scope);
    }

    @Override
    public void inject(ShoppingListItemKeywordViewDataImpl injectable) {
        injectable.keyValueStorage = this.scope.get(ItchType.of(SCRATCHKeyValueStorage.class), ItchQualifierValues.empty());
    }
}
