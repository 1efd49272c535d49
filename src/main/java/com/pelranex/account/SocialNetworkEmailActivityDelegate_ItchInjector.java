/*
 * Injector for SocialNetworkEmailActivityDelegate whose inject sets nothing, so the tablet
 * injector's call to it leaves the target unchanged.
 */
package com.pelranex.account;

import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;

public final class SocialNetworkEmailActivityDelegate_ItchInjector extends ItchInjector<SocialNetworkEmailActivityDelegate> {
  public SocialNetworkEmailActivityDelegate_ItchInjector(ItchScope scope) {
    super(scope);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void inject(SocialNetworkEmailActivityDelegate target) {
  }
}
