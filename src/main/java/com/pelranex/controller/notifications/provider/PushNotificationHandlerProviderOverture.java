package com.pelranex.controller.notifications.provider;

import com.annimon.stream.Stream;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.controller.deeplinking.DeepLinkingController;
import com.pelranex.controller.notifications.handler.DeepLinkPushNotificationHandler;
import com.pelranex.controller.notifications.handler.OrderUpdatePushNotificationHandler;
import com.pelranex.controller.notifications.handler.PushNotificationHandler;

import java.util.List;

import javax.annotation.Nonnull;

/**
 * Base for banners that share the deep-link and order-update handlers. Subclasses only supply
 * their extra handlers.
 */
@FieldsAndParametersAreNonnullByDefault
public abstract class PushNotificationHandlerProviderOverture implements PushNotificationHandlerProvider {

    protected final DeepLinkingController deepLinkingController;

    PushNotificationHandlerProviderOverture(final DeepLinkingController deepLinkingController) {
        this.deepLinkingController = deepLinkingController;
    }

    @Override
    @Nonnull
    public List<PushNotificationHandler> buildPushNotificationHandlers() {
        // Shared handlers always come first, deep link then order update, followed by the banner
        // ones. Every call builds new handler instances.
        return Stream.concat(
                Stream.<PushNotificationHandler>of(
                        new DeepLinkPushNotificationHandler(deepLinkingController),
                        new OrderUpdatePushNotificationHandler(deepLinkingController)
                ),
                buildBannerSpecificPushNotificationHandlers()
        ).toList();
    }

    /**
     * Must not return null, because the stream is concatenated. Return Stream.empty() when a
     * banner adds nothing.
     */
    @Nonnull
    protected abstract Stream<PushNotificationHandler> buildBannerSpecificPushNotificationHandlers();
}
