/*
 * Supplies BaseLoginDelegate's analyticsController from the scope by type, with no qualifier. It
 * is the only field this injector sets.
 */
package com.pelranex.account;

import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.controller.AnalyticsController;

public final class BaseLoginDelegate_ItchInjector extends ItchInjector<BaseLoginDelegate> {
  public BaseLoginDelegate_ItchInjector(ItchScope scope) {
    super(scope);
  }

  @Override
  public void inject(BaseLoginDelegate instance) {
    instance.analyticsController = scope.get(ItchType.of(AnalyticsController.class), ItchQualifierValues.empty());
  }
}
