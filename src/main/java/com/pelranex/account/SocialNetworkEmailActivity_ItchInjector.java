/*
 * Injects a SocialNetworkEmailActivity only through the BaseMultiScreenActivity injector from the
 * scope. Its loginProvider field is filled by the extras injector instead.
 */
package com.pelranex.account;

import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.pelranex.multiscreen.BaseMultiScreenActivity;

public final class SocialNetworkEmailActivity_ItchInjector extends ItchInjector<SocialNetworkEmailActivity> {
  public SocialNetworkEmailActivity_ItchInjector(ItchScope scope) {
    super(scope);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void inject(SocialNetworkEmailActivity target) {
    ItchInjector<BaseMultiScreenActivity> injector = scope.getInjector(BaseMultiScreenActivity.class);
    injector.inject(target);
  }
}
