/*
 * A notifications controller that supports only registering a device push token and asks to
 * register for push notifications at startup. Every notification-segment method throws
 * UnsupportedOperationException with the current banner in its message. Its only state is the
 * notifications service passed in at construction.
 */
package com.pelranex.controller.impl.pelranex;

import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.pelranex.Banner;
import com.pelranex.controller.NotificationsController;
import com.pelranex.controller.viewdata.CallbackResultViewData;
import com.pelranex.controller.viewdata.NotificationSegmentViewData;
import com.pelranex.controller.viewdata.NotificationSegmentsChangeRequest;
import com.pelranex.model.DevicePushTokenImpl;
import com.pelranex.model.NoResults;
import com.pelranex.service.NotificationsService;

import java.util.List;

public class NotificationsControllerPelranex implements NotificationsController {
    private NotificationsService notificationsService;

    /**
     * The constructor is package-private; the provider in the same package creates instances
     * through it.
     */
    NotificationsControllerPelranex(NotificationsService notificationsService) {
        this.notificationsService = notificationsService;
    }

    @Override
    public void registerToken(String token, boolean isSandbox) {
        // Wraps the raw token string and the sandbox flag in a DevicePushTokenImpl before passing
        // it to the service.
        DevicePushTokenImpl devicePushToken = DevicePushTokenImpl.builder()
                .value(token)
                .isSandbox(isSandbox)
                .build();

        notificationsService.registerToken(devicePushToken);
    }

    @Override
    public SCRATCHObservable<List<NotificationSegmentViewData>> getNotificationsSegments() {
        // Calling this always throws; callers must not request segments from this controller.
        throw new UnsupportedOperationException("Method not support for banner " + Banner.getCurrent());
    }

    @Override
    public NotificationSegmentsChangeRequest getNewNotificationSegmentsChangeRequest() {
        throw new UnsupportedOperationException("Method not support for banner " + Banner.getCurrent());
    }

    @Override
    public SCRATCHObservable<CallbackResultViewData<NoResults>> performChangeRequest(NotificationSegmentsChangeRequest notificationSegmentsChangeRequest) {
        throw new UnsupportedOperationException("Method not support for banner " + Banner.getCurrent());
    }

    @Override
    public boolean shouldRegisterForPushNotificationsAtStartUp() {
        // Unconditionally true, so startup registration is always requested.
        return true;
    }
}
