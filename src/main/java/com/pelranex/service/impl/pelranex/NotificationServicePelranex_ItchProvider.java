/*
 * Builds NotificationServicePelranex for the Itch container, a new instance per get call, passing
 * the UserService found in scope by type with no qualifier.
 */
package com.pelranex.service.impl.pelranex;

import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.context.pelranex.UserService;

public final class NotificationServicePelranex_ItchProvider extends ItchNewInstanceProvider<NotificationServicePelranex> {

    @Override
    public NotificationServicePelranex get() {
        return new NotificationServicePelranex(scope.get(ItchType.of(UserService.class), ItchQualifierValues.empty()));
    }

}
