/*
 * Injects the social password activity only through the injector for BaseMultiScreenActivity; the
 * activity gets no dependencies of its own here.
 */
package com.pelranex.account;

import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.pelranex.multiscreen.BaseMultiScreenActivity;

public final class SocialNetworkPasswordActivity_ItchInjector extends ItchInjector<SocialNetworkPasswordActivity> {

    public SocialNetworkPasswordActivity_ItchInjector(ItchScope scope) {
        super(scope);
    }

    @Override
    public void inject(SocialNetworkPasswordActivity instance) {
        scope.getInjector(BaseMultiScreenActivity.class).inject(instance);

    }

}
