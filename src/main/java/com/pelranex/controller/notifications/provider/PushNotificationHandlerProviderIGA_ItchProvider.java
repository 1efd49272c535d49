package com.pelranex.controller.notifications.provider;

import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.controller.deeplinking.DeepLinkingController;
import com.pelranex.controller.notifications.PushNotificationHttpService;

/**
 * Builds a new IGA provider on every get(). Both dependencies come from the scope with empty
 * qualifiers, in constructor argument order.
 */
public final class PushNotificationHandlerProviderIGA_ItchProvider extends ItchNewInstanceProvider<PushNotificationHandlerProviderIGA> {
    @Override
    public PushNotificationHandlerProviderIGA get() {
        return new PushNotificationHandlerProviderIGA(
                scope.get(ItchType.of(DeepLinkingController.class),
                        ItchQualifierValues.empty()),
                scope.get(ItchType.of(PushNotificationHttpService.class),
                        ItchQualifierValues.empty()));
    }
}
