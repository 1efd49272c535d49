/*
 * Fills three fields of a NoAirMilesView from the Itch scope: the user controller, the analytics
 * controller and the localized string source. Each is looked up by type with empty qualifiers.
 * Unlike the activity injectors here, it calls no parent-class injector.
 */
package com.pelranex.account;

import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;

public final class NoAirMilesView_ItchInjector extends ItchInjector<NoAirMilesView> {
  public NoAirMilesView_ItchInjector(ItchScope scope) {
    super(scope);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void inject(NoAirMilesView target) {
    target.userController = scope.get(ItchType.of(com.pelranex.controller.UserController.class), ItchQualifierValues.empty());
    target.analyticsController = scope.get(ItchType.of(com.pelranex.controller.AnalyticsController.class), ItchQualifierValues.empty());
    target.localizedStringSource = scope.get(ItchType.of(com.dralanor.circumflex.LocalizedStringSource.class), ItchQualifierValues.empty());
  }
}
