/*
 * Injects the store selector activity only through the injector for BaseMultiScreenActivity.
 */
package com.pelranex.account;

import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.pelranex.multiscreen.BaseMultiScreenActivity;

public final class StoreSelectorActivity_ItchInjector extends ItchInjector<StoreSelectorActivity> {

    public StoreSelectorActivity_ItchInjector(ItchScope scope) {
        super(scope);
    }

    @Override
    public void inject(StoreSelectorActivity instance) {
        scope.getInjector(BaseMultiScreenActivity.class).inject(instance);

    }

}
