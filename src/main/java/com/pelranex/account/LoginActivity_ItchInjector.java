/*
 * Injects a LoginActivity by passing it to the injector for BaseMultiScreenActivity; it sets no
 * fields of its own.
 */
package com.pelranex.account;

import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.pelranex.multiscreen.BaseMultiScreenActivity;

public final class LoginActivity_ItchInjector extends ItchInjector<LoginActivity> {
    public LoginActivity_ItchInjector(ItchScope itchScope) {
        super(itchScope);
    }

    @Override
    public void inject(LoginActivity value) {
        scope.getInjector(BaseMultiScreenActivity.class).inject(value);
    }
}
