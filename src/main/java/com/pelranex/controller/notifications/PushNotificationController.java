/*
 * Contract for a push payload given as a string-keyed map. One call classifies which source the
 * payload came from. The other handles the payload and reports the outcome as a boolean.
 */
package com.pelranex.controller.notifications;

import com.google.j2objc.annotations.ObjectiveCName;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public interface PushNotificationController {
    @Nonnull
    @ObjectiveCName("pushNotificationSource:")
    PushNotificationSource getPushNotificationSource(Map<String, Object> pushNotificationPayload);

    @ObjectiveCName("handlePushNotificationPayload:")
    boolean handlePushNotificationPayload(Map<String, Object> pushNotificationPayload);
}
