package com.pelranex.controller.notifications.provider;

import com.annimon.stream.Stream;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.controller.deeplinking.DeepLinkingController;
import com.pelranex.controller.notifications.handler.PushNotificationHandler;

import javax.annotation.Nonnull;

/**
 * Banner with only the inherited handlers: deep link, then order update.
 */
@FieldsAndParametersAreNonnullByDefault
public class PushNotificationHandlerProviderTFS extends PushNotificationHandlerProviderOverture {

    PushNotificationHandlerProviderTFS(final DeepLinkingController deepLinkingController) {
        super(deepLinkingController);
    }

    @Override
    @Nonnull
    protected Stream<PushNotificationHandler> buildBannerSpecificPushNotificationHandlers() {
        // Returns an empty stream, not null, so the base concatenation still works.
        return Stream.empty();
    }
}
