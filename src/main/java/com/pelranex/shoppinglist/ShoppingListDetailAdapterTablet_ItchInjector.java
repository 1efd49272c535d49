package com.pelranex.shoppinglist;

import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;

/**
 * ShoppingListDetailAdapterTablet adds no injected fields; the injector of
 * ShoppingListDetailAdapter fills the inherited ones.
 */
public final class ShoppingListDetailAdapterTablet_ItchInjector extends ItchInjector<ShoppingListDetailAdapterTablet> {
    public ShoppingListDetailAdapterTablet_ItchInjector(ItchScope scope) {
        super(scope);
    }

    @Override
    public void inject(ShoppingListDetailAdapterTablet target) {
        scope.getInjector(ShoppingListDetailAdapter.class).inject(target);
    }
}
