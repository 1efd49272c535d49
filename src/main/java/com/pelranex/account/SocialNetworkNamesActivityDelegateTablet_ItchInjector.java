package com.pelranex.account;

import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;

/**
 * Injects a SocialNetworkNamesActivityDelegateTablet by running the
 * SocialNetworkNamesActivityDelegate injector from the scope on it. The tablet subclass adds no
 * fields of its own.
 */
public final class SocialNetworkNamesActivityDelegateTablet_ItchInjector extends ItchInjector<SocialNetworkNamesActivityDelegateTablet> {
  public SocialNetworkNamesActivityDelegateTablet_ItchInjector(ItchScope scope) {
    super(scope);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void inject(SocialNetworkNamesActivityDelegateTablet target) {
    ItchInjector<SocialNetworkNamesActivityDelegate> injector = scope.getInjector(SocialNetworkNamesActivityDelegate.class);
    injector.inject(target);
  }
}
