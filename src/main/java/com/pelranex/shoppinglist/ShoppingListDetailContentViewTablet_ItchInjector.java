package com.pelranex.shoppinglist;

import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;

/**
 * ShoppingListDetailContentViewTablet adds no injected fields; the injector of
 * ShoppingListDetailContentView fills the inherited ones.
 */
public final class ShoppingListDetailContentViewTablet_ItchInjector extends ItchInjector<ShoppingListDetailContentViewTablet> {
    public ShoppingListDetailContentViewTablet_ItchInjector(ItchScope scope) {
        super(scope);
    }

    @Override
    public void inject(ShoppingListDetailContentViewTablet target) {
        scope.getInjector(ShoppingListDetailContentView.class).inject(target);
    }
}
