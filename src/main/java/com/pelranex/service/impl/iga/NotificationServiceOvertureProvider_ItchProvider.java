/*
 * Itch new-instance provider that builds NotificationServiceOvertureProvider from its three
 * dependencies, each fetched from the scope by type with empty qualifiers.
 */
package com.pelranex.service.impl.iga;

import com.dralanor.itch.core.property.ItchPropertyResolver;
import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.api.overture.NotificationsHttpOperationFactoryOverture;
import com.pelranex.context.iga.AuthenticationServiceIGA;

public final class NotificationServiceOvertureProvider_ItchProvider extends ItchNewInstanceProvider<NotificationServiceOvertureProvider> {

    @Override
    public NotificationServiceOvertureProvider get() {
        // The argument order must match the constructor: operation factory, property resolver,
        // authentication service.
        return new NotificationServiceOvertureProvider(
                scope.get(ItchType.of(NotificationsHttpOperationFactoryOverture.class), ItchQualifierValues.empty()), scope.get(ItchType.of(ItchPropertyResolver.class), ItchQualifierValues.empty()), scope.get(ItchType.of(AuthenticationServiceIGA.class), ItchQualifierValues.empty())
        );
    }
}
