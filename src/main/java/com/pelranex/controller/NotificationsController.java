/*
 * Declares the notification operations the UI drives: a startup flag for push registration, an
 * observable list of notification segments, and registration of a push token with a sandbox flag.
 * getNewNotificationSegmentsChangeRequest hands out the request type that performChangeRequest
 * then submits, whose outcome arrives through the returned observable. The ObjectiveCName
 * annotations fix the selector names used when the interface is exposed to Objective-C.
 */
package com.pelranex.controller;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.pelranex.controller.viewdata.CallbackResultViewData;
import com.pelranex.controller.viewdata.NotificationSegmentViewData;
import com.pelranex.controller.viewdata.NotificationSegmentsChangeRequest;
import com.pelranex.model.NoResults;

import java.util.List;

public interface NotificationsController {

    boolean shouldRegisterForPushNotificationsAtStartUp();

    @ObjectiveCName("notificationsSegments")
    SCRATCHObservable<List<NotificationSegmentViewData>> getNotificationsSegments();

    @ObjectiveCName("newNotificationSegmentsChangeRequest")
    NotificationSegmentsChangeRequest getNewNotificationSegmentsChangeRequest();

    /**
     * Takes the request built from getNewNotificationSegmentsChangeRequest; its payload type is
     * NoResults, so subscribers get only the callback outcome.
     */
    SCRATCHObservable<CallbackResultViewData<NoResults>> performChangeRequest(NotificationSegmentsChangeRequest notificationSegmentsChangeRequest);

    @ObjectiveCName("registerToken:isSandbox:")
    void registerToken(String token, boolean isSandbox);

}
