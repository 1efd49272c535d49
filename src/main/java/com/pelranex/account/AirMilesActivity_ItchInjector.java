/*
 * Injects AirMilesActivity by running the injector for BaseMultiScreenActivity on it, because the
 * activity declares no injected fields of its own.
 */
package com.pelranex.account;

import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.pelranex.multiscreen.BaseMultiScreenActivity;

public final class AirMilesActivity_ItchInjector extends ItchInjector<AirMilesActivity> {
  public AirMilesActivity_ItchInjector(ItchScope scope) {
    super(scope);
  }

  @Override
  public void inject(AirMilesActivity instance) {
      scope.getInjector(BaseMultiScreenActivity.class).inject(instance);
  }
}
