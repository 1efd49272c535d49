/*
 * Has nothing to inject, since StoreDetailViewDataImplPelranex declares no injected fields, so
 * inject leaves every instance unchanged.
 */
package com.pelranex.controller.viewdata.impl.pelranex;

import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;

@SuppressWarnings("unchecked")
public final class StoreDetailViewDataImplPelranex_ItchInjector extends ItchInjector<StoreDetailViewDataImplPelranex> {

    public StoreDetailViewDataImplPelranex_ItchInjector(final ItchScope scope) {
        super(scope);
    }

    @Override
    public void inject(final StoreDetailViewDataImplPelranex instance) {    }
}
