package com.pelranex.account;

import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;

/**
 * Injector for SocialNetworkNamesActivityDelegate whose inject sets nothing, so the tablet
 * injector's call to it leaves the target unchanged.
 */
public final class SocialNetworkNamesActivityDelegate_ItchInjector extends ItchInjector<SocialNetworkNamesActivityDelegate> {
  public SocialNetworkNamesActivityDelegate_ItchInjector(ItchScope scope) {
    super(scope);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void inject(SocialNetworkNamesActivityDelegate target) {
  }
}
