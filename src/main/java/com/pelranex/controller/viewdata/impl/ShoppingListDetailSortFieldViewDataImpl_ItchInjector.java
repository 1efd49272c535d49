/*
 * Sets the one injected field of ShoppingListDetailSortFieldViewDataImpl, its localized string
 * source, from the scope by type with empty qualifier values.
 */
package com.pelranex.controller.viewdata.impl;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;

/**
 * Sets the fields of ShoppingListDetailSortFieldViewDataImpl from the scope, unqualified.
 */
public final class ShoppingListDetailSortFieldViewDataImpl_ItchInjector extends ItchInjector<ShoppingListDetailSortFieldViewDataImpl> {
    public ShoppingListDetailSortFieldViewDataImpl_ItchInjector(ItchScope scope) {
        super(scope);
    }

    @Override
    public void inject(ShoppingListDetailSortFieldViewDataImpl target) {
        // Whatever the scope binds to LocalizedStringSource without a qualifier is what the target
        // receives; renaming or retyping the target's field needs the same change here.
        target.localizedStringSource = scope.get(ItchType.of(LocalizedStringSource.class), ItchQualifierValues.empty());
    }
}
