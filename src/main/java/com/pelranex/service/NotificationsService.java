package com.pelranex.service;

import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.operation.SCRATCHOperationResult;
import com.pelranex.controller.viewdata.NotificationSegmentsChangeRequest;
import com.pelranex.model.CarmaUser;
import com.pelranex.model.DevicePushToken;

/**
 * Service used to interact with the server (and other services)
 * about push notifications
 */
public interface NotificationsService {

    // Internal error codes
    int INVALID_TOKEN_ERROR_CODE = 1;
    /**
     * These codes start at 1, and 1 is also ShoppingListService's DUPLICATE_KEYWORD_ERROR_CODE, so
     * a code means something only alongside its service.
     */
    int NO_CHANGES_REQUESTED = 2;

    void registerToken(DevicePushToken pushToken);
    void unregisterToken();

    void refreshTokenRegistration();

    SCRATCHObservable<SCRATCHOperationResult<CarmaUser>> performChangeRequest(NotificationSegmentsChangeRequest newSegments);

}
