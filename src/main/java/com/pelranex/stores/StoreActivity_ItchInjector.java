package com.pelranex.stores;

import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.pelranex.BaseActivity;

/**
 * StoreActivity adds no injected fields; the injector of BaseActivity fills the inherited ones.
 */
public final class StoreActivity_ItchInjector extends ItchInjector<StoreActivity> {
    public StoreActivity_ItchInjector(ItchScope scope) {
        super(scope);
    }

    @Override
    public void inject(StoreActivity target) {
        scope.getInjector(BaseActivity.class).inject(target);
    }
}
