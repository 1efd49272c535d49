/*
 * Creates a new NotificationSegmentProviderIGA on each get, resolving its four dependencies from
 * the scope by type with empty qualifiers.
 */
package com.pelranex.controller.impl.iga;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.context.iga.ApplicationContext;
import com.pelranex.context.iga.AuthenticationServiceIGA;
import com.pelranex.service.StampsNotificationService;

final public class NotificationSegmentProviderIGA_ItchProvider extends ItchNewInstanceProvider<NotificationSegmentProviderIGA> {

    @Override
    public NotificationSegmentProviderIGA get() {
        // The arguments follow the constructor's parameter order: authentication service,
        // application context, string source, then stamps notification service.
        return new NotificationSegmentProviderIGA(
                scope.get(ItchType.of(AuthenticationServiceIGA.class), ItchQualifierValues.empty()),
                scope.get(ItchType.of(ApplicationContext.class), ItchQualifierValues.empty()),
                scope.get(ItchType.of(LocalizedStringSource.class), ItchQualifierValues.empty()),
                scope.get(ItchType.of(StampsNotificationService.class), ItchQualifierValues.empty())
        );
    }

}
