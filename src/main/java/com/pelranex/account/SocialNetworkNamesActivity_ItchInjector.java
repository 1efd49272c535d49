/*
 * Injects a SocialNetworkNamesActivity only through the BaseMultiScreenActivity injector. Its
 * provider and name fields are filled by the extras injector instead.
 */
package com.pelranex.account;

import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.pelranex.multiscreen.BaseMultiScreenActivity;

public final class SocialNetworkNamesActivity_ItchInjector extends ItchInjector<SocialNetworkNamesActivity> {
  public SocialNetworkNamesActivity_ItchInjector(ItchScope scope) {
    super(scope);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void inject(SocialNetworkNamesActivity target) {
    ItchInjector<BaseMultiScreenActivity> injector = scope.getInjector(BaseMultiScreenActivity.class);
    injector.inject(target);
  }
}
