/*
 * Handles push notification calls for this flavor through UserService. registerToken waits for the
 * first user the service emits, writes the token's value onto that user and saves it with
 * updateUser. unregisterToken and performChangeRequest throw UnsupportedOperationException naming
 * the current banner, so callers must not reach them in this flavor, and refreshTokenRegistration
 * does nothing.
 */
package com.pelranex.service.impl.pelranex;

import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.operation.SCRATCHOperationResult;
import com.pelranex.Banner;
import com.pelranex.context.pelranex.UserService;
import com.pelranex.context.pelranex.UserPelranex;
import com.pelranex.controller.viewdata.NotificationSegmentsChangeRequest;
import com.pelranex.model.CarmaUser;
import com.pelranex.model.DevicePushToken;
import com.pelranex.service.NotificationsService;

public class NotificationServicePelranex implements NotificationsService {

    private UserService userService;

    public NotificationServicePelranex(UserService userService) {
        this.userService = userService;
    }

    @Override
    public void registerToken(final DevicePushToken token) {
        // The token parameter is final so the anonymous callback can capture it; the update is
        // applied to the user object received in the callback.
        userService.user().first().subscribe(new SCRATCHObservable.Callback<UserPelranex>() {
            @Override
            public void onEvent(SCRATCHObservable.Token subscriptionToken, UserPelranex userPelranex) {
                userPelranex.setPushToken(token.value());
                userService.updateUser(userPelranex);
            }
        });
    }

    @Override
    public void unregisterToken() {
        throw new UnsupportedOperationException("Method not supported for banner " + Banner.getCurrent());
    }

    @Override
    public SCRATCHObservable<SCRATCHOperationResult<CarmaUser>> performChangeRequest(NotificationSegmentsChangeRequest notificationSegmentsChangeRequest) {
        throw new UnsupportedOperationException("Method not supported for banner " + Banner.getCurrent());
    }

    @Override
    public void refreshTokenRegistration() {
        // Ignored for Pelranex in the Pelranex flavor
    }
}
