/*
 * Delegates to the scope's injector for StoreOpeningHourViewDataImpl, which sets the inherited
 * localized string source; nothing else is set on the target.
 */
package com.pelranex.controller.viewdata.impl.overture;

import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.pelranex.controller.viewdata.impl.StoreOpeningHourViewDataImpl;

/**
 * StoreOpeningHourViewDataImplOverture adds no injected fields; the injector of
 * StoreOpeningHourViewDataImpl fills the inherited ones.
 */
public final class StoreOpeningHourViewDataImplOverture_ItchInjector extends ItchInjector<StoreOpeningHourViewDataImplOverture> {
    public StoreOpeningHourViewDataImplOverture_ItchInjector(ItchScope scope) {
        super(scope);
    }

    @Override
    public void inject(StoreOpeningHourViewDataImplOverture target) {
        // This call compiles only because the target is a StoreOpeningHourViewDataImpl. A field
        // added to the subclass would need its own assignment here.
        scope.getInjector(StoreOpeningHourViewDataImpl.class).inject(target);
    }
}
