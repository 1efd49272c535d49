/*
 * Builds a new NotificationServicesIGA on each get(), looking up its five dependencies in the
 * scope by type with an empty qualifier and passing them in constructor order; the constructor is
 * package-private, which this provider can call because it shares the package.
 */
package com.pelranex.service.impl.iga;

import static com.dralanor.itch.core.qualifier.ItchQualifierValues.empty;

import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.type.ItchType;
import com.dralanor.scratch.core.connectivity.SCRATCHConnectivityService;
import com.pelranex.context.iga.ApplicationContext;
import com.pelranex.service.NotificationServiceCarmaProvider;
import com.pelranex.service.StampsNotificationService;

public final class NotificationServicesIGA_ItchProvider extends ItchNewInstanceProvider<NotificationServicesIGA> {

    @Override
    public NotificationServicesIGA get() {
        return new NotificationServicesIGA(scope.get(ItchType.of(NotificationServiceOvertureProvider.class), empty()),
                scope.get(ItchType.of(NotificationServiceCarmaProvider.class), empty()),
                scope.get(ItchType.of(SCRATCHConnectivityService.class), empty()),
                scope.get(ItchType.of(ApplicationContext.class), empty()),
                scope.get(ItchType.of(StampsNotificationService.class), empty()));
    }
}
