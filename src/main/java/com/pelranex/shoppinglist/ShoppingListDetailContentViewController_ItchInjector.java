/*
 * Injects a ShoppingListDetailContentViewController by passing it to the scope's injector for
 * BaseShoppingListDetailContentViewController; it sets no fields itself.
 */
package com.pelranex.shoppinglist;

import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;

public final class ShoppingListDetailContentViewController_ItchInjector extends ItchInjector<ShoppingListDetailContentViewController> {
    public ShoppingListDetailContentViewController_ItchInjector(ItchScope scope) {
        super(scope);
    }

    @Override
    public void inject(ShoppingListDetailContentViewController object) {
        scope.getInjector(BaseShoppingListDetailContentViewController.class).inject(object);
    }
}
