/*
 * Injector for BaseBuildActivity whose inject sets nothing, so a candidate passed through it comes
 * back unchanged.
 */
package com.pelranex;

import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;

public final class BaseBuildActivity_ItchInjector extends ItchInjector<BaseBuildActivity> {

  public BaseBuildActivity_ItchInjector(ItchScope scope) {
    super(scope);
  }

  @Override
  public void inject(BaseBuildActivity candidate) {
  }
}
