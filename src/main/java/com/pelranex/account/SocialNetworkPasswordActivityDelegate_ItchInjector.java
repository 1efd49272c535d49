/*
 * Sets the social password delegate's account controller from the scope, looked up by type with an
 * empty qualifier. It then runs the BaseLoginDelegate injector on the same instance so that
 * inherited dependencies are filled as well.
 */
package com.pelranex.account;

import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.controller.AccountController;

public final class SocialNetworkPasswordActivityDelegate_ItchInjector extends ItchInjector<SocialNetworkPasswordActivityDelegate> {

    public SocialNetworkPasswordActivityDelegate_ItchInjector(ItchScope scope) {
        super(scope);
    }

    @Override
    public void inject(SocialNetworkPasswordActivityDelegate instance) {

		// The field is package-private, so this same-package injector can assign it directly.
		instance.accountController = scope.get(ItchType.of(AccountController.class), ItchQualifierValues.empty());
		scope.getInjector(BaseLoginDelegate.class).inject(instance);

    }

}
