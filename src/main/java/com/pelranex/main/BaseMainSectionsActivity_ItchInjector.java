/*
 * Fills four fields of a BaseMainSectionsActivity from the ItchScope, each looked up by class with
 * an empty qualifier set. It then passes the same instance to the scope's injector for
 * BaseMultiScreenActivity, so that class's injection also runs on this object.
 */
package com.pelranex.main;

import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.application.ApplicationSectionController;
import com.pelranex.controller.deeplinking.DeepLinkingController;
import com.pelranex.controller.notifications.PushNotificationController;
import com.pelranex.multiscreen.BaseMultiScreenActivity;
import com.pelranex.service.CurrencyFormatter;

//@formatter:off

public final class BaseMainSectionsActivity_ItchInjector extends ItchInjector<BaseMainSectionsActivity> {

  public BaseMainSectionsActivity_ItchInjector(final ItchScope scope) {
    super(scope);
  }

  @Override
  public void inject(final BaseMainSectionsActivity instance) {
    instance.deepLinkingController = scope.get(ItchType.of(DeepLinkingController.class), ItchQualifierValues.empty());
    instance.pushNotificationController = scope.get(ItchType.of(PushNotificationController.class), ItchQualifierValues.empty());
    instance.applicationSectionController = scope.get(ItchType.of(ApplicationSectionController.class), ItchQualifierValues.empty());
    instance.currencyFormatter = scope.get(ItchType.of(CurrencyFormatter.class), ItchQualifierValues.empty());
    // Runs after this class's own assignments; without it, nothing declared for
    // BaseMultiScreenActivity injection would be filled on this instance.
    scope.getInjector(BaseMultiScreenActivity.class).inject(instance);
  }
}
//@formatter:on
