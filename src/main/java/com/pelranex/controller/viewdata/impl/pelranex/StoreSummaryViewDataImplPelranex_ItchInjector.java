/*
 * Injects a StoreSummaryViewDataImplPelranex through the StoreSummaryViewDataImpl injector, which
 * fills the parent's fields on this instance, because the subclass declares none of its own.
 */
package com.pelranex.controller.viewdata.impl.pelranex;

import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.pelranex.controller.viewdata.impl.StoreSummaryViewDataImpl;

public final class StoreSummaryViewDataImplPelranex_ItchInjector extends ItchInjector<StoreSummaryViewDataImplPelranex> {
    public StoreSummaryViewDataImplPelranex_ItchInjector(ItchScope scope) {
        super(scope);
    }

    @Override
    public void inject(StoreSummaryViewDataImplPelranex instance) {
        scope.getInjector(StoreSummaryViewDataImpl.class).inject(instance);
    }
}
