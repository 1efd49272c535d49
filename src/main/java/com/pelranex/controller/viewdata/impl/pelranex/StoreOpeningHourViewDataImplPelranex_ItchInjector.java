/*
 * Injects a StoreOpeningHourViewDataImplPelranex by reusing the StoreOpeningHourViewDataImpl
 * injector, which fills the parent's fields on the same instance, because the subclass adds no
 * injected fields.
 */
package com.pelranex.controller.viewdata.impl.pelranex;

import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.pelranex.controller.viewdata.impl.StoreOpeningHourViewDataImpl;

public final class StoreOpeningHourViewDataImplPelranex_ItchInjector extends ItchInjector<StoreOpeningHourViewDataImplPelranex> {
    public StoreOpeningHourViewDataImplPelranex_ItchInjector(ItchScope scope) {
        super(scope);
    }

    @Override
    public void inject(StoreOpeningHourViewDataImplPelranex instance) {
        scope.getInjector(StoreOpeningHourViewDataImpl.class).inject(instance);
    }
}
