/*
 * Contract for building the ordered list of push notification handlers a controller consults.
 */
package com.pelranex.controller.notifications.provider;

import com.pelranex.controller.notifications.handler.PushNotificationHandler;
import java.util.List;

public interface PushNotificationHandlerProvider {
    List<PushNotificationHandler> buildPushNotificationHandlers();
}
