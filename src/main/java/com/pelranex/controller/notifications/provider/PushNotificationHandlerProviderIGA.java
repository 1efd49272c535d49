package com.pelranex.controller.notifications.provider;

import com.annimon.stream.Stream;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.controller.deeplinking.DeepLinkingController;
import com.pelranex.controller.notifications.PushNotificationHttpService;
import com.pelranex.controller.notifications.handler.PushNotificationHandler;
import com.pelranex.controller.notifications.handler.SimplifyPushNotificationHandler;
import com.pelranex.controller.notifications.handler.StampsPushNotificationHandler;

import javax.annotation.Nonnull;

/**
 * Provider for the IGA banner. It adds the Simplify and Stamps handlers to the deep-link and
 * order-update handlers it inherits.
 */
@FieldsAndParametersAreNonnullByDefault
public class PushNotificationHandlerProviderIGA extends PushNotificationHandlerProviderOverture {

    private final PushNotificationHttpService httpService;

    /**
     * Package-private, so instances come from the Itch provider in this package.
     */
    PushNotificationHandlerProviderIGA(final DeepLinkingController deepLinkingController, final PushNotificationHttpService httpService) {
        super(deepLinkingController);
        this.httpService = httpService;
    }

    @Override
    @Nonnull
    protected Stream<PushNotificationHandler> buildBannerSpecificPushNotificationHandlers() {
        // These handlers come after the shared ones in the list the base class builds.
        return Stream.of(
                new SimplifyPushNotificationHandler(deepLinkingController, httpService),
                new StampsPushNotificationHandler(deepLinkingController)
        );
    }
}
