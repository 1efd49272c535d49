/*
 * Push-notification contract built around a CarmaUser: fetching it, updating it, and applying a
 * segment change request for a given device push token, each returned as a non-null observable of
 * an operation result. Token registration can be refreshed with or without an explicit token, or
 * removed.
 */
package com.pelranex.service;

import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.operation.SCRATCHOperationResult;
import com.pelranex.controller.viewdata.NotificationSegmentsChangeRequest;
import com.pelranex.model.CarmaUser;
import com.pelranex.model.DevicePushToken;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public interface NotificationServiceCarmaProvider {

    void unregisterToken();

    /**
     * clientId may be null.
     */
    @Nonnull
    SCRATCHObservable<SCRATCHOperationResult<CarmaUser>> fetchCarmaUser(@Nullable String clientId);

    @Nonnull
    SCRATCHObservable<SCRATCHOperationResult<CarmaUser>> updateCarmaUser();

    @Nonnull
    SCRATCHObservable<SCRATCHOperationResult<CarmaUser>> performChangeRequest(@Nonnull DevicePushToken devicePushToken,
                                                                              @Nonnull NotificationSegmentsChangeRequest changeRequest);

    void refreshTokenRegistration();

    void refreshTokenRegistration(@Nonnull DevicePushToken devicePushToken);

}
