/*
 * Injects a StoreOpeningHourExceptionViewDataImplPelranex by running the parent
 * StoreOpeningHourExceptionViewDataImpl injector on the same instance, because the subclass
 * declares no injected fields of its own.
 */
package com.pelranex.controller.viewdata.impl.pelranex;

import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.pelranex.controller.viewdata.impl.StoreOpeningHourExceptionViewDataImpl;

public final class StoreOpeningHourExceptionViewDataImplPelranex_ItchInjector extends ItchInjector<StoreOpeningHourExceptionViewDataImplPelranex> {
    public StoreOpeningHourExceptionViewDataImplPelranex_ItchInjector(ItchScope scope) {
        super(scope);
    }

    @Override
    public void inject(StoreOpeningHourExceptionViewDataImplPelranex instance) {
        scope.getInjector(StoreOpeningHourExceptionViewDataImpl.class).inject(instance);
    }
}
