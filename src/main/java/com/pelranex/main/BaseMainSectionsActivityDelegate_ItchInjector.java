/*
 * Fills four fields of a BaseMainSectionsActivityDelegate by looking each type up in the ItchScope
 * passed to the constructor. Fields are assigned directly, so they must stay visible to this
 * package. Unlike the activity injector, it hands the instance to no parent-class injector.
 */
package com.pelranex.main;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.dralanor.scratch.viewmodel.factory.ViewModelsFactory;
import com.pelranex.controller.PopupController;
import com.pelranex.sections.MainSectionsFactory;

//@formatter:off

public final class BaseMainSectionsActivityDelegate_ItchInjector extends ItchInjector<BaseMainSectionsActivityDelegate> {

  public BaseMainSectionsActivityDelegate_ItchInjector(final ItchScope scope) {
    super(scope);
  }

  @Override
  public void inject(final BaseMainSectionsActivityDelegate instance) {
    // Each lookup uses an empty qualifier set, so the scope supplies the unqualified binding of
    // each type.
    instance.popupController = scope.get(ItchType.of(PopupController.class), ItchQualifierValues.empty());
    instance.mainSectionsFactory = scope.get(ItchType.of(MainSectionsFactory.class), ItchQualifierValues.empty());
    instance.viewModelsFactory = scope.get(ItchType.of(ViewModelsFactory.class), ItchQualifierValues.empty());
    instance.stringSource = scope.get(ItchType.of(LocalizedStringSource.class), ItchQualifierValues.empty());
  }
}
//@formatter:on
