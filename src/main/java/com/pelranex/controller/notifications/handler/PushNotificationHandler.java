/*
 * A push handler names a payload's source and tries to handle the payload, reporting the outcome
 * as a boolean.
 */
package com.pelranex.controller.notifications.handler;

import com.pelranex.controller.notifications.PushNotificationSource;
import java.util.Map;

public interface PushNotificationHandler {
    PushNotificationSource getSource(Map<String, Object> pushNotificationPayload);

    boolean tryHandlePushNotificationPayload(Map<String, Object> pushNotificationPayload);
}
