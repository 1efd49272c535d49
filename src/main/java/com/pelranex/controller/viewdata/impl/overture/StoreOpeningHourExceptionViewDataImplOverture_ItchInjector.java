/*
 * Fills a StoreOpeningHourExceptionViewDataImplOverture by handing it to the injector the scope
 * holds for its parent class. The date formatter set there is the only field it receives.
 */
package com.pelranex.controller.viewdata.impl.overture;

import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.pelranex.controller.viewdata.impl.StoreOpeningHourExceptionViewDataImpl;

/**
 * StoreOpeningHourExceptionViewDataImplOverture adds no injected fields; the injector of
 * StoreOpeningHourExceptionViewDataImpl fills the inherited ones.
 */
public final class StoreOpeningHourExceptionViewDataImplOverture_ItchInjector extends ItchInjector<StoreOpeningHourExceptionViewDataImplOverture> {
    public StoreOpeningHourExceptionViewDataImplOverture_ItchInjector(ItchScope scope) {
        super(scope);
    }

    @Override
    public void inject(StoreOpeningHourExceptionViewDataImplOverture target) {
        // Passing the subclass instance to the parent's injector works because that injector
        // accepts any StoreOpeningHourExceptionViewDataImpl, including subclasses.
        scope.getInjector(StoreOpeningHourExceptionViewDataImpl.class).inject(target);
    }
}
