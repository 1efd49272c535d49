/*
 * Injects a LoginActivityDelegateTablet by handing it to the injector for LoginActivityDelegate;
 * it adds no fields of its own.
 */
package com.pelranex.account;

import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;

public final class LoginActivityDelegateTablet_ItchInjector extends ItchInjector<LoginActivityDelegateTablet> {
    public LoginActivityDelegateTablet_ItchInjector(ItchScope itchScope) {
        super(itchScope);
    }

    @Override
    public void inject(LoginActivityDelegateTablet value) {
        scope.getInjector(LoginActivityDelegate.class).inject(value);
    }
}
