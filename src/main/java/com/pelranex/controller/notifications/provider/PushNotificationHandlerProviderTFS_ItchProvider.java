package com.pelranex.controller.notifications.provider;

import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.controller.deeplinking.DeepLinkingController;

/**
 * Builds a new PushNotificationHandlerProviderTFS on every get(), with its constructor arguments
 * resolved from the scope in their order, unqualified.
 */
public final class PushNotificationHandlerProviderTFS_ItchProvider extends ItchNewInstanceProvider<PushNotificationHandlerProviderTFS> {
    @Override
    public PushNotificationHandlerProviderTFS get() {
        return new PushNotificationHandlerProviderTFS(
                scope.get(ItchType.of(DeepLinkingController.class), ItchQualifierValues.empty())
        );
    }
}
