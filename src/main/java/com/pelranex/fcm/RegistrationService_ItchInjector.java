/*
 * Fills the dependencies of RegistrationService from an ItchScope. inject() assigns
 * notificationsController from the scope, looked up by its type with no qualifier.
 */
package com.pelranex.fcm;

import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.controller.NotificationsController;

/**
 * Sets the fields of RegistrationService from the scope, unqualified.
 */
public final class RegistrationService_ItchInjector extends ItchInjector<RegistrationService> {
    public RegistrationService_ItchInjector(ItchScope scope) {
        super(scope);
    }

    @Override
    public void inject(RegistrationService target) {
        // A direct field assignment, so the field cannot be private. It is set again on every
        // inject call.
        target.notificationsController = scope.get(ItchType.of(NotificationsController.class), ItchQualifierValues.empty());
    }
}
