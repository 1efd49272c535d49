/*
 * Injects a MainSectionsActivityDelegate by assigning nothing itself and handing the instance to
 * the scope's injector for BaseMainSectionsActivityDelegate.
 */
package com.pelranex.main;

import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;

//@formatter:off

public final class MainSectionsActivityDelegate_ItchInjector extends ItchInjector<MainSectionsActivityDelegate> {

  public MainSectionsActivityDelegate_ItchInjector(final ItchScope scope) {
    super(scope);
  }

  @Override
  public void inject(final MainSectionsActivityDelegate instance) {
    scope.getInjector(BaseMainSectionsActivityDelegate.class).inject(instance);
  }
}
//@formatter:on
