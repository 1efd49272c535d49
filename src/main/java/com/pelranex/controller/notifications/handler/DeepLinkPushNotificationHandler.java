package com.pelranex.controller.notifications.handler;

import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.controller.deeplinking.DeepLinkingController;
import com.pelranex.controller.notifications.PushNotificationSource;

import java.util.Map;

/**
 * Opens the payload's app_route. It claims the payload only when a deep-link handler took the
 * route; the payload is passed to the deep-link trackers either way.
 */
@FieldsAndParametersAreNonnullByDefault
public class DeepLinkPushNotificationHandler implements PushNotificationHandler {

    private final DeepLinkingController deepLinkingController;

    public DeepLinkPushNotificationHandler(DeepLinkingController deepLinkingController) {
        this.deepLinkingController = deepLinkingController;
    }

    @Override
    public PushNotificationSource getSource(Map<String, Object> pushNotificationPayload) {
        return PushNotificationSource.OTHER;
    }

    @Override
    public boolean tryHandlePushNotificationPayload(Map<String, Object> pushNotificationPayload) {
        return deepLinkingController.handleDeepLinking(pushNotificationPayload);
    }
}
