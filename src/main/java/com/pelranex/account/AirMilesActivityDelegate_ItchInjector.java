/*
 * Supplies both of AirMilesActivityDelegate's @Inject fields, the analytics controller and the
 * login flow controller, by type lookup in the scope with no qualifier.
 */
package com.pelranex.account;

import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.controller.AnalyticsController;

public final class AirMilesActivityDelegate_ItchInjector extends ItchInjector<AirMilesActivityDelegate> {
  public AirMilesActivityDelegate_ItchInjector(ItchScope scope) {
    super(scope);
  }

  @Override
  public void inject(AirMilesActivityDelegate instance) {
    instance.analyticsController = scope.get(ItchType.of(AnalyticsController.class), ItchQualifierValues.empty());
    // This must be set before gotoNextActivity takes its non-store path, because that path calls
    // it directly.
    instance.loginFlowController = scope.get(ItchType.of(LoginFlowController.class), ItchQualifierValues.empty());
  }
}
