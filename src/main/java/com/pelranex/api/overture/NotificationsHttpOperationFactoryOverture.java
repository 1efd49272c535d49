package com.pelranex.api.overture;

import com.dralanor.scratch.core.operation.SCRATCHHttpOperation;
import com.pelranex.model.ConfigureNotificationRequestBody;
import com.pelranex.model.TokenRequestBody;

/**
 * Push-notification endpoints. Each method builds an HTTP operation from the given request body,
 * and the two token calls yield no result value.
 */
public interface NotificationsHttpOperationFactoryOverture {

    /**
     * Register a device to receive push notifications.
     */
    SCRATCHHttpOperation<Void> registerToken(TokenRequestBody tokenRequestBody);

    /**
     * Unregister a device to receive push notifications.
     */
    SCRATCHHttpOperation<Void> unregisterToken(TokenRequestBody tokenRequestBody);

    /**
     * Configure notification settings.
     */
    SCRATCHHttpOperation<Boolean> configureNotifications(ConfigureNotificationRequestBody configureNotificationRequestBody);

}
