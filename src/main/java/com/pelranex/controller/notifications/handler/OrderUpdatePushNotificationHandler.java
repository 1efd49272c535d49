/*
 * Recognises order-update pushes by the presence of an order number and turns them into a deep
 * link on the order detail route. The source check and the handling use the same key test. When
 * the order number is a string, it becomes a path segment of the route. The time slot start and
 * revised price, when they are strings, are added as route parameters under their own key names.
 * The route is then handed to the deep linking controller.
 */
package com.pelranex.controller.notifications.handler;

import com.dralanor.scratch.core.route.SCRATCHRoute;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.controller.deeplinking.DeepLinkingController;
import com.pelranex.controller.notifications.PushNotificationSource;
import com.pelranex.routes.AppRoute;

import java.util.Map;

@FieldsAndParametersAreNonnullByDefault
public class OrderUpdatePushNotificationHandler implements PushNotificationHandler {
    private static final String ORDER_NUMBER_KEY = "orderNumber";
    private static final String TIME_SLOT_START_KEY = "timeslotStart";
    private static final String REVISED_PRICE_KEY = "revisedPrice";

    private final DeepLinkingController deepLinkingController;

    public OrderUpdatePushNotificationHandler(DeepLinkingController deepLinkingController) {
        this.deepLinkingController = deepLinkingController;
    }

    @Override
    public PushNotificationSource getSource(Map<String, Object> pushNotificationPayload) {
        // Any non-null orderNumber value, of any type, classifies the payload as OVERTURE.
        return isOvertureOrderUpdatePayload(pushNotificationPayload) ?
            PushNotificationSource.OVERTURE :
            PushNotificationSource.OTHER;
    }

    @Override
    public boolean tryHandlePushNotificationPayload(Map<String, Object> pushNotificationPayload) {
        // Returning false reports the payload as not handled by this class.
        if (!isOvertureOrderUpdatePayload(pushNotificationPayload)) {
            return false;
        }

        Object orderNumberData = pushNotificationPayload.get(ORDER_NUMBER_KEY);
        // A non-string order number, e.g. the number 1234, still yields true below but opens no
        // route.
        if (orderNumberData instanceof String) {
            SCRATCHRoute orderDetailsRoute = AppRoute.ORDER_DETAIL.getRoute();
            orderDetailsRoute.addPathSegment((String) orderNumberData);

            Object timeslotStartData = pushNotificationPayload.get(TIME_SLOT_START_KEY);
            // Optional extras: missing or non-string values are skipped silently and the route is
            // still opened.
            if (timeslotStartData instanceof String) {
                orderDetailsRoute.addParam(TIME_SLOT_START_KEY, (String) timeslotStartData);
            }

            Object revisedPriceData = pushNotificationPayload.get(REVISED_PRICE_KEY);
            if (revisedPriceData instanceof String) {
                orderDetailsRoute.addParam(REVISED_PRICE_KEY, (String) revisedPriceData);
            }

            deepLinkingController.handleRoute(orderDetailsRoute);
        }

        return true;
    }

    private boolean isOvertureOrderUpdatePayload(Map<String, Object> pushNotificationPayload) {
        return pushNotificationPayload.get(ORDER_NUMBER_KEY) != null;
    }
}
