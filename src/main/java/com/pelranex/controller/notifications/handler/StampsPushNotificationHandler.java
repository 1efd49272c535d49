/*
 * Narrows the parent deep-link handling to payloads whose app_route string parses to a route
 * matching the stamps route. Classification and handling run the same check. A payload is
 * therefore reported as STAMPS exactly when it would be passed on to the parent handler.
 */
package com.pelranex.controller.notifications.handler;

import com.dralanor.scratch.core.route.SCRATCHRoute;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.controller.deeplinking.DeepLinkingController;
import com.pelranex.controller.notifications.PushNotificationSource;
import com.pelranex.routes.AppRoute;

import java.util.Map;

@FieldsAndParametersAreNonnullByDefault
public class StampsPushNotificationHandler extends DeepLinkPushNotificationHandler {

    public StampsPushNotificationHandler(DeepLinkingController deepLinkingController) {
        super(deepLinkingController);
    }

    @Override
    public PushNotificationSource getSource(Map<String, Object> pushNotificationPayload) {
        return isStampsPayload(pushNotificationPayload) ?
            PushNotificationSource.STAMPS :
            PushNotificationSource.OTHER;
    }

    @Override
    public boolean tryHandlePushNotificationPayload(Map<String, Object> pushNotificationPayload) {
        // Non-matching payloads return false without reaching the parent, so through this class
        // the parent sees only stamps payloads.
        if (!isStampsPayload(pushNotificationPayload)) {
            return false;
        }

        return super.tryHandlePushNotificationPayload(pushNotificationPayload);
    }

    private boolean isStampsPayload(Map<String, Object> pushNotificationPayload) {
        Object appRouteData = pushNotificationPayload.get("app_route");
        // A missing or non-string app_route is not parsed and never counts as stamps.
        if (appRouteData instanceof String) {
            SCRATCHRoute appRouteRoute = new SCRATCHRoute((String) appRouteData);
            return AppRoute.STAMPS.matches(appRouteRoute);
        }

        return false;
    }
}
