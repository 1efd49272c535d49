package com.pelranex.controller.notifications.provider;

import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.controller.deeplinking.DeepLinkingController;

/**
 * Builds a new Pelranex provider on every get(). The DeepLinkingController comes from the scope with
 * no qualifier.
 */
public final class PushNotificationHandlerProviderPelranex_ItchProvider extends ItchNewInstanceProvider<PushNotificationHandlerProviderPelranex> {
    @Override
    public PushNotificationHandlerProviderPelranex get() {
        return new PushNotificationHandlerProviderPelranex(
                scope.get(ItchType.of(DeepLinkingController.class),
                        ItchQualifierValues.empty()));
    }
}
