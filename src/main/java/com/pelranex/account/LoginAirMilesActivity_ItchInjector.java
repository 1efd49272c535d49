/*
 * Fills LoginAirMilesActivity's four dependencies (user, analytics and app-initialization
 * controllers, and the localized string source) from the scope with no qualifier. It then runs the
 * BaseActivity injector on the same object for its inherited fields. Injection has to be done
 * before onCreate reaches setLoginScreenSeen, which reads one of these fields.
 */
package com.pelranex.account;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.BaseActivity;
import com.pelranex.controller.AnalyticsController;
import com.pelranex.controller.AppInitializationController;
import com.pelranex.controller.UserController;

public final class LoginAirMilesActivity_ItchInjector extends ItchInjector<LoginAirMilesActivity> {
    public LoginAirMilesActivity_ItchInjector(ItchScope itchScope) {
        super(itchScope);
    }

    @Override
    public void inject(LoginAirMilesActivity value) {
        value.userController = scope.get(ItchType.of(UserController.class), ItchQualifierValues.empty());
        value.analyticsController = scope.get(ItchType.of(AnalyticsController.class), ItchQualifierValues.empty());
        value.appInitializationController = scope.get(ItchType.of(AppInitializationController.class), ItchQualifierValues.empty());
        value.localizedStringSource = scope.get(ItchType.of(LocalizedStringSource.class), ItchQualifierValues.empty());

        // This chained call is what fills the fields declared on BaseActivity; the activity's own
        // four are set first.
        scope.getInjector(BaseActivity.class).inject(value);
    }
}
