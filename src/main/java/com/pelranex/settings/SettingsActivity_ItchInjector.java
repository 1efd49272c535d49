/*
 * Fills SettingsActivity's controller fields from an injection scope, looking each type up with no
 * qualifier, then hands the same instance to the BaseActivity injector so its inherited fields are
 * filled too.
 */
package com.pelranex.settings;

import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.BaseActivity;
import com.pelranex.controller.ConnectivityController;
import com.pelranex.controller.UserController;

public final class SettingsActivity_ItchInjector extends ItchInjector<SettingsActivity> {
    public SettingsActivity_ItchInjector(final ItchScope scope) {
        super(scope);
    }

    @Override
    public void inject(final SettingsActivity instance) {
        instance.connectivityController = scope.get(
                ItchType.of(ConnectivityController .class),
                ItchQualifierValues.empty()
        );

        instance.userController = scope.get(
                ItchType.of(UserController .class),
                ItchQualifierValues.empty()
        );

        // Runs after the subclass fields are set, delegating superclass fields to the injector the
        // scope holds for BaseActivity.
        scope
            .getInjector(BaseActivity .class)
            .inject(instance);
    }
}
