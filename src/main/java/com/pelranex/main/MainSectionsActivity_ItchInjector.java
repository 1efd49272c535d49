/*
 * Injects a MainSectionsActivity by assigning nothing itself and passing the instance to the
 * scope's injector for BaseMainSectionsActivity.
 */
package com.pelranex.main;

import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;

//@formatter:off

public final class MainSectionsActivity_ItchInjector extends ItchInjector<MainSectionsActivity> {

  public MainSectionsActivity_ItchInjector(final ItchScope scope) {
    super(scope);
  }

  @Override
  public void inject(final MainSectionsActivity instance) {
    scope.getInjector(BaseMainSectionsActivity.class).inject(instance);
  }
}
//@formatter:on
