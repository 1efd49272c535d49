/*
 * Fills the adapter's one injected field, stringSource, by looking LocalizedStringSource up by
 * type in the scope passed to the constructor; until inject runs on an adapter, its stringSource
 * keeps the value it had before.
 */
package com.pelranex.shared.adapter;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;

/**
 * Sets the fields of AbstractShoppingListItemAdapter from the scope, unqualified.
 */
public final class AbstractShoppingListItemAdapter_ItchInjector extends ItchInjector<AbstractShoppingListItemAdapter> {
    public AbstractShoppingListItemAdapter_ItchInjector(ItchScope scope) {
        super(scope);
    }

    @Override
    public void inject(AbstractShoppingListItemAdapter target) {
        target.stringSource = scope.get(ItchType.of(LocalizedStringSource.class), ItchQualifierValues.empty());
    }
}
