/*
 * Injects the tablet delegate by running the injector registered for AirMilesActivityDelegate on
 * it, because the tablet class adds no injected fields of its own.
 */
package com.pelranex.account;

import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;

public final class AirMilesActivityDelegateTablet_ItchInjector extends ItchInjector<AirMilesActivityDelegateTablet> {
  public AirMilesActivityDelegateTablet_ItchInjector(ItchScope scope) {
    super(scope);
  }

  @Override
  public void inject(AirMilesActivityDelegateTablet instance) {
      scope.getInjector(AirMilesActivityDelegate.class).inject(instance);
  }
}
