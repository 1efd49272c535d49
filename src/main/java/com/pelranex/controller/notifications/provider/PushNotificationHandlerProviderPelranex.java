package com.pelranex.controller.notifications.provider;

import com.annimon.stream.Stream;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.controller.deeplinking.DeepLinkingController;
import com.pelranex.controller.notifications.handler.DeepLinkPushNotificationHandler;
import com.pelranex.controller.notifications.handler.PushNotificationHandler;

import java.util.List;

import javax.annotation.Nonnull;

/**
 * Does not extend the Overture base, so there is no order-update handler. Only deep links are
 * handled.
 */
@FieldsAndParametersAreNonnullByDefault
public class PushNotificationHandlerProviderPelranex implements PushNotificationHandlerProvider {

    private final DeepLinkingController deepLinkingController;

    PushNotificationHandlerProviderPelranex(final DeepLinkingController deepLinkingController) {
        this.deepLinkingController = deepLinkingController;
    }

    @Override
    @Nonnull
    public List<PushNotificationHandler> buildPushNotificationHandlers() {
        // Every call builds a new one-element list with a new handler instance.
        return Stream.<PushNotificationHandler>of(new DeepLinkPushNotificationHandler(deepLinkingController)).toList();
    }
}
