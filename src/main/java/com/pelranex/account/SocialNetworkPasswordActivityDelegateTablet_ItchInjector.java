/*
 * Injects the tablet delegate by running the injector registered for the base social password
 * delegate on it. The tablet class therefore receives the base class's dependencies, such as the
 * account controller, and adds none of its own.
 */
package com.pelranex.account;

import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;

public final class SocialNetworkPasswordActivityDelegateTablet_ItchInjector extends ItchInjector<SocialNetworkPasswordActivityDelegateTablet> {

    public SocialNetworkPasswordActivityDelegateTablet_ItchInjector(ItchScope scope) {
        super(scope);
    }

    @Override
    public void inject(SocialNetworkPasswordActivityDelegateTablet instance) {
        scope.getInjector(SocialNetworkPasswordActivityDelegate.class).inject(instance);

    }

}
