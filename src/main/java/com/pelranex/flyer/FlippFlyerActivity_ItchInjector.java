package com.pelranex.flyer;

import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.pelranex.multiscreen.BaseMultiScreenActivity;

/**
 * FlippFlyerActivity adds no injected fields; the injector of BaseMultiScreenActivity fills the
 * inherited ones.
 */
public final class FlippFlyerActivity_ItchInjector extends ItchInjector<FlippFlyerActivity> {
    public FlippFlyerActivity_ItchInjector(ItchScope scope) {
        super(scope);
    }

    @Override
    public void inject(FlippFlyerActivity target) {
        scope.getInjector(BaseMultiScreenActivity.class).inject(target);
    }
}
