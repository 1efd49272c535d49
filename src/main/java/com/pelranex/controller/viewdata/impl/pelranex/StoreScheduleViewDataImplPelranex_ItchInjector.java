/*
 * Injects nothing, because StoreScheduleViewDataImplPelranex extends only Object and declares no
 * fields for injection.
 */
package com.pelranex.controller.viewdata.impl.pelranex;

import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;

public final class StoreScheduleViewDataImplPelranex_ItchInjector extends ItchInjector<StoreScheduleViewDataImplPelranex> {
    public StoreScheduleViewDataImplPelranex_ItchInjector(ItchScope scope) {
        super(scope);
    }

    @Override
    public void inject(StoreScheduleViewDataImplPelranex instance) {
    }
}
