/*
 * Sets LoginStoreActivity's analyticsController from the Itch scope, looked up by type with no
 * qualifier. It then passes the same target to the BaseActivity injector so the inherited fields
 * are filled as well. The subclass field is set before the base injection runs.
 */
package com.pelranex.account;

import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.BaseActivity;

public final class LoginStoreActivity_ItchInjector extends ItchInjector<LoginStoreActivity> {
  public LoginStoreActivity_ItchInjector(ItchScope scope) {
    super(scope);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void inject(LoginStoreActivity target) {
    target.analyticsController = scope.get(ItchType.of(com.pelranex.controller.AnalyticsController.class), ItchQualifierValues.empty());
    ItchInjector<BaseActivity> injector = scope.getInjector(BaseActivity.class);
    injector.inject(target);
  }
}
