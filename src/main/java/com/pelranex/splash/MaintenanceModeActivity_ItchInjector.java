/*
 * Injector for the maintenance screen, whose inject sets nothing and calls no base injector, since
 * the activity declares no fields.
 */
package com.pelranex.splash;

import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;

public final class MaintenanceModeActivity_ItchInjector extends ItchInjector<MaintenanceModeActivity> {
  public MaintenanceModeActivity_ItchInjector(ItchScope scope) {
    super(scope);
  }

  public void inject(MaintenanceModeActivity activity) {}
}
