/*
 * Injects a SocialNetworkEmailActivityDelegateTablet by running the injector registered for
 * SocialNetworkEmailActivityDelegate on it. The tablet subclass adds no fields of its own, so the
 * parent injector does all the work.
 */
package com.pelranex.account;

import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;

public final class SocialNetworkEmailActivityDelegateTablet_ItchInjector extends ItchInjector<SocialNetworkEmailActivityDelegateTablet> {
  public SocialNetworkEmailActivityDelegateTablet_ItchInjector(ItchScope scope) {
    super(scope);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void inject(SocialNetworkEmailActivityDelegateTablet target) {
    ItchInjector<SocialNetworkEmailActivityDelegate> injector = scope.getInjector(SocialNetworkEmailActivityDelegate.class);
    injector.inject(target);
  }
}
