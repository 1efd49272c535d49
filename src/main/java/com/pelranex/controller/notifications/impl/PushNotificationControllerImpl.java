/*
 * Routes push payloads through the handler list, calling the provider on every request instead of
 * keeping a list. Both methods walk the list in order and stop at the first hit, so handler order
 * sets priority, and OTHER serves as the answer for a payload no handler recognises.
 */
package com.pelranex.controller.notifications.impl;

import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.controller.notifications.PushNotificationController;
import com.pelranex.controller.notifications.PushNotificationSource;
import com.pelranex.controller.notifications.handler.PushNotificationHandler;
import com.pelranex.controller.notifications.provider.PushNotificationHandlerProvider;

import java.util.Map;

import javax.annotation.Nonnull;

/**
 * Asks the banner's push notification handlers in their order: the first that recognises the
 * payload names its source, and the first that claims it handles it.
 */
@FieldsAndParametersAreNonnullByDefault
public class PushNotificationControllerImpl implements PushNotificationController {

    private final PushNotificationHandlerProvider pushNotificationHandlerProvider;

    public PushNotificationControllerImpl(PushNotificationHandlerProvider pushNotificationHandlerProvider) {
        this.pushNotificationHandlerProvider = pushNotificationHandlerProvider;
    }

    @Nonnull
    @Override
    public PushNotificationSource getPushNotificationSource(Map<String, Object> pushNotificationPayload) {
        // A handler answering OTHER passes the payload on; e.g. with answers OTHER then some
        // source S, S is returned and later handlers aren't asked. An empty list gives OTHER.
        for (PushNotificationHandler handler : pushNotificationHandlerProvider.buildPushNotificationHandlers()) {
            final PushNotificationSource source = handler.getSource(pushNotificationPayload);
            if (source != PushNotificationSource.OTHER) {
                return source;
            }
        }
        return PushNotificationSource.OTHER;
    }

    @Override
    public boolean handlePushNotificationPayload(Map<String, Object> pushNotificationPayload) {
        // Returns true at the first handler that claims the payload; if none does, or the list is
        // empty, false is returned and the payload stays unhandled.
        for (PushNotificationHandler handler : pushNotificationHandlerProvider.buildPushNotificationHandlers()) {
            if (handler.tryHandlePushNotificationPayload(pushNotificationPayload)) {
                return true;
            }
        }
        return false;
    }
}
