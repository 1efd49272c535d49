/*
 * Fills the splash activity's three controllers from the scope, each looked up by type with an
 * empty qualifier. It then passes the same activity to the scope's BaseActivity injector, so
 * inherited fields are set after these. The activity uses appInitializationController in onResume,
 * so this has to run before then.
 */
package com.pelranex.splash;

import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.BaseActivity;
import com.pelranex.account.LoginFlowController;
import com.pelranex.controller.AppInitializationController;
import com.pelranex.controller.ConnectivityController;

public final class SplashScreenActivity_ItchInjector extends ItchInjector<SplashScreenActivity> {
  public SplashScreenActivity_ItchInjector(ItchScope scope) {
    super(scope);
  }

  public void inject(SplashScreenActivity activity) {
    activity.appInitializationController = this.scope.get(ItchType.of(AppInitializationController.class), ItchQualifierValues.empty());
    activity.connectivityController = this.scope.get(ItchType.of(ConnectivityController.class), ItchQualifierValues.empty());
    activity.loginFlowController = this.scope.get(ItchType.of(LoginFlowController.class), ItchQualifierValues.empty());
    this.scope.getInjector(BaseActivity.class).inject(activity);
  }
}
