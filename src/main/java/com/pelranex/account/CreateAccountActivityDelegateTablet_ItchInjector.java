/*
 * Injects the tablet create-account delegate by running the injector registered for
 * CreateAccountActivityDelegate on it, so it receives the fields that injector sets.
 */
package com.pelranex.account;

import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;

public final class CreateAccountActivityDelegateTablet_ItchInjector extends ItchInjector<CreateAccountActivityDelegateTablet> {
  public CreateAccountActivityDelegateTablet_ItchInjector(ItchScope scope) {
    super(scope);
  }

  @Override
  public void inject(CreateAccountActivityDelegateTablet instance) {
      scope.getInjector(CreateAccountActivityDelegate.class).inject(instance);
  }
}
