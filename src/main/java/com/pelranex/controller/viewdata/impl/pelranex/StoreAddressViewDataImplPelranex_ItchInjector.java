/*
 * Has nothing to inject, since StoreAddressViewDataImplPelranex declares no injected fields, so
 * inject leaves every instance unchanged.
 */
package com.pelranex.controller.viewdata.impl.pelranex;

import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;

@SuppressWarnings("unchecked")
public final class StoreAddressViewDataImplPelranex_ItchInjector extends ItchInjector<StoreAddressViewDataImplPelranex> {

    public StoreAddressViewDataImplPelranex_ItchInjector(final ItchScope scope) {
        super(scope);
    }

    @Override
    public void inject(final StoreAddressViewDataImplPelranex instance) {    }
}
