/*
 * Fills a LoginActivityDelegate's account and app-initialization controllers from the scope, with
 * no qualifier. It then lets the BaseLoginDelegate injector fill the fields inherited from that
 * type.
 */
package com.pelranex.account;

import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.controller.AccountController;
import com.pelranex.controller.AppInitializationController;

public final class LoginActivityDelegate_ItchInjector extends ItchInjector<LoginActivityDelegate> {
    public LoginActivityDelegate_ItchInjector(ItchScope itchScope) {
        super(itchScope);
    }

    @Override
    public void inject(LoginActivityDelegate value) {
        value.accountController = scope.get(ItchType.of(AccountController.class), ItchQualifierValues.empty());
        value.appInitializationController = scope.get(ItchType.of(AppInitializationController.class), ItchQualifierValues.empty());

        // This chained call is what fills BaseLoginDelegate's fields; without it they would stay
        // unset.
        scope.getInjector(BaseLoginDelegate.class).inject(value);
    }
}
