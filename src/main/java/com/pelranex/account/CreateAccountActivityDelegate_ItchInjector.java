/*
 * Fills CreateAccountActivityDelegate's account and analytics controllers from the scope, each
 * looked up by type with no qualifier. The tablet variant's injector reuses this one.
 */
package com.pelranex.account;

import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.controller.AccountController;
import com.pelranex.controller.AnalyticsController;

public final class CreateAccountActivityDelegate_ItchInjector extends ItchInjector<CreateAccountActivityDelegate> {
  public CreateAccountActivityDelegate_ItchInjector(ItchScope scope) {
    super(scope);
  }

  @Override
  public void inject(CreateAccountActivityDelegate instance) {
    // The assignments are independent of each other, so their order does not matter.
    instance.accountController = scope.get(ItchType.of(AccountController.class), ItchQualifierValues.empty());
    instance.analyticsController = scope.get(ItchType.of(AnalyticsController.class), ItchQualifierValues.empty());
  }
}
