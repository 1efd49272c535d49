/*
 * Injects an AboutActivityDelegateTablet by getting the scope's injector for AboutActivityDelegate
 * and running it on the target, since the tablet class declares no fields of its own.
 */
package com.pelranex.more;

import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;

public final class AboutActivityDelegateTablet_ItchInjector extends ItchInjector<AboutActivityDelegateTablet> {
    public AboutActivityDelegateTablet_ItchInjector(ItchScope scope) {
        super(scope);
    }

    @Override
    public void inject(AboutActivityDelegateTablet target) {
        ItchInjector<AboutActivityDelegate> itchInjector;
        itchInjector = scope.getInjector(AboutActivityDelegate.class);
        itchInjector.inject(target);
    }
}
