/*
 * Supplies a new NotificationsControllerIGA on each get by resolving its three dependencies from
 * the scope.
 */
package com.pelranex.controller.impl.iga;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.controller.NotificationSegmentProvider;
import com.pelranex.service.NotificationsService;

final public class NotificationsControllerIGA_ItchProvider extends ItchNewInstanceProvider<NotificationsControllerIGA> {

    @Override
    public NotificationsControllerIGA get() {
        // The segment provider is resolved by its interface type, so whatever the scope binds to
        // NotificationSegmentProvider is used. The arguments are in the constructor's order.
        return new NotificationsControllerIGA(
                scope.get(ItchType.of(NotificationsService.class), ItchQualifierValues.empty()),
                scope.get(ItchType.of(LocalizedStringSource.class), ItchQualifierValues.empty()),
                scope.get(ItchType.of(NotificationSegmentProvider.class), ItchQualifierValues.empty())
        );
    }

}
