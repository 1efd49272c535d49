package com.pelranex.stores;

import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.pelranex.multiscreen.BaseMultiScreenActivity;

/**
 * BaseStoreLocatorActivity adds no injected fields; the injector of BaseMultiScreenActivity fills
 * the inherited ones.
 */
public final class BaseStoreLocatorActivity_ItchInjector extends ItchInjector<BaseStoreLocatorActivity> {
    public BaseStoreLocatorActivity_ItchInjector(ItchScope scope) {
        super(scope);
    }

    @Override
    public void inject(BaseStoreLocatorActivity target) {
        scope.getInjector(BaseMultiScreenActivity.class).inject(target);
    }
}
