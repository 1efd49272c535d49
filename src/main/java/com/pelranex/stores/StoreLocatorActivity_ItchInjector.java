package com.pelranex.stores;

import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;

/**
 * StoreLocatorActivity adds no injected fields; the injector of BaseStoreLocatorActivity fills the
 * inherited ones.
 */
public final class StoreLocatorActivity_ItchInjector extends ItchInjector<StoreLocatorActivity> {
    public StoreLocatorActivity_ItchInjector(ItchScope scope) {
        super(scope);
    }

    @Override
    public void inject(StoreLocatorActivity target) {
        scope.getInjector(BaseStoreLocatorActivity.class).inject(target);
    }
}
