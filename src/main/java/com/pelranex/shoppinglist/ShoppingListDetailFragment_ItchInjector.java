package com.pelranex.shoppinglist;

import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.pelranex.BaseFragment;

/**
 * ShoppingListDetailFragment adds no injected fields; the injector of BaseFragment fills the
 * inherited ones.
 */
public final class ShoppingListDetailFragment_ItchInjector extends ItchInjector<ShoppingListDetailFragment> {
    public ShoppingListDetailFragment_ItchInjector(ItchScope scope) {
        super(scope);
    }

    @Override
    public void inject(ShoppingListDetailFragment target) {
        scope.getInjector(BaseFragment.class).inject(target);
    }
}
