package com.pelranex.shoppinglist;

import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;

/**
 * ShoppingListDetailContentView adds no injected fields; the injector of
 * BaseShoppingListDetailContentView fills the inherited ones.
 */
public final class ShoppingListDetailContentView_ItchInjector extends ItchInjector<ShoppingListDetailContentView> {
    public ShoppingListDetailContentView_ItchInjector(ItchScope scope) {
        super(scope);
    }

    @Override
    public void inject(ShoppingListDetailContentView target) {
        scope.getInjector(BaseShoppingListDetailContentView.class).inject(target);
    }
}
