package com.pelranex.controller.notifications.impl;

import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.controller.notifications.provider.PushNotificationHandlerProvider;

/**
 * Builds a new PushNotificationControllerImpl on every get(), with its constructor arguments resolved from the scope in
 * their order, unqualified.
 */
public final class PushNotificationControllerImpl_ItchProvider extends ItchNewInstanceProvider<PushNotificationControllerImpl> {
    @Override
    public PushNotificationControllerImpl get() {
        return new PushNotificationControllerImpl(
                scope.get(ItchType.of(PushNotificationHandlerProvider.class), ItchQualifierValues.empty())
        );
    }
}
