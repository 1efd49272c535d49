/*
 * Injects the tablet store selector delegate only by running the base store selector delegate's
 * injector on it, adding nothing else.
 */
package com.pelranex.account;

import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;

public final class StoreSelectorActivityDelegateTablet_ItchInjector extends ItchInjector<StoreSelectorActivityDelegateTablet> {

    public StoreSelectorActivityDelegateTablet_ItchInjector(ItchScope scope) {
        super(scope);
    }

    @Override
    public void inject(StoreSelectorActivityDelegateTablet instance) {
        scope.getInjector(StoreSelectorActivityDelegate.class).inject(instance);

    }

}
