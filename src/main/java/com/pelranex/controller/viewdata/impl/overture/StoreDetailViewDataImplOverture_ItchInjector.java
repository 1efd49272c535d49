/*
 * Holds the scope like the other injectors, but its inject returns without touching the target.
 */
package com.pelranex.controller.viewdata.impl.overture;

import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;

/**
 * StoreDetailViewDataImplOverture has no injected fields.
 */
public final class StoreDetailViewDataImplOverture_ItchInjector extends ItchInjector<StoreDetailViewDataImplOverture> {
    public StoreDetailViewDataImplOverture_ItchInjector(ItchScope scope) {
        super(scope);
    }

    /**
     * Left empty: calling it on any target has no effect, and the scope is never read.
     */
    @Override
    public void inject(StoreDetailViewDataImplOverture target) {
    }
}
