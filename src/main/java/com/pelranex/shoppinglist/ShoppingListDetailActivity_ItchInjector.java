/*
 * Injects a ShoppingListDetailActivity by handing it to the scope's injector for BaseActivity; it
 * sets no fields of its own.
 */
package com.pelranex.shoppinglist;

import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.pelranex.BaseActivity;

public final class ShoppingListDetailActivity_ItchInjector extends ItchInjector<ShoppingListDetailActivity> {
    public ShoppingListDetailActivity_ItchInjector(ItchScope scope) {
        super(scope);
    }

    @Override
    public void inject(ShoppingListDetailActivity object) {
        scope.getInjector(BaseActivity.class).inject(object);
    }
}
