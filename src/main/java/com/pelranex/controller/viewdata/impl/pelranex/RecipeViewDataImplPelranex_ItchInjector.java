/*
 * Has nothing to inject, since RecipeViewDataImplPelranex declares no injected fields, so inject
 * leaves every instance unchanged.
 */
package com.pelranex.controller.viewdata.impl.pelranex;

import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;

@SuppressWarnings("unchecked")
public final class RecipeViewDataImplPelranex_ItchInjector extends ItchInjector<RecipeViewDataImplPelranex> {

    public RecipeViewDataImplPelranex_ItchInjector(final ItchScope scope) {
        super(scope);
    }

    @Override
    public void inject(final RecipeViewDataImplPelranex instance) {    }
}
