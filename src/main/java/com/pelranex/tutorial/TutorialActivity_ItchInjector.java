/*
 * Fills the tutorial activity's three controller fields by asking the scope for each type, then
 * delegates to the injector for BaseActivity so that inherited fields are filled too.
 */
package com.pelranex.tutorial;

import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.BaseActivity;
import com.pelranex.account.LoginFlowController;
import com.pelranex.controller.AnalyticsController;
import com.pelranex.controller.PopupController;

/**
 * Injects Activity with different types of dependencies:
 * 1) dependencies from inherited injectable class by calling inject() method parent injector
 * 2) explicitly declared injectable fields in Activity
 */
public final class TutorialActivity_ItchInjector
    extends ItchInjector<TutorialActivity> {
  public TutorialActivity_ItchInjector(ItchScope scope) {
    super(scope);
  }

  @Override
  public void inject(TutorialActivity target) {
    // Each lookup passes only the class with empty qualifiers, so no qualified variant of the type
    // is requested.
    target.analyticsController = this.scope.get(
        ItchType.of(
          AnalyticsController.class
        ),
        ItchQualifierValues.empty()
    );
    target.popupController = this.scope.get(
        ItchType.of(
          PopupController.class
        ),
        ItchQualifierValues.empty()
    );
    target.loginFlowController = this.scope.get(
        ItchType.of(
          LoginFlowController.class
        ),
        ItchQualifierValues.empty()
    );
    // Parent fields are injected last, on the same target, through the injector the scope returns
    // for BaseActivity.
    scope.getInjector(BaseActivity.class).inject(target);
  }
}
