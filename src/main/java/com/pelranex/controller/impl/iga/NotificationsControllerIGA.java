/*
 * Notifications controller that keeps the Overture controller's behaviour and passes its three
 * dependencies straight to the superclass.
 */
package com.pelranex.controller.impl.iga;

import com.dralanor.circumflex.LocalizedStringSource;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.controller.NotificationSegmentProvider;
import com.pelranex.controller.impl.overture.NotificationsControllerOverture;
import com.pelranex.service.NotificationsService;

@FieldsAndParametersAreNonnullByDefault
public class NotificationsControllerIGA extends NotificationsControllerOverture {

    NotificationsControllerIGA(NotificationsService notificationsService,
                               LocalizedStringSource localizedStringSource,
                               NotificationSegmentProvider notificationSegmentProvider) {
        super(notificationsService, localizedStringSource, notificationSegmentProvider);
    }

    /**
     * Always asks for registration for push notifications at start-up, whatever the state.
     */
    @Override
    public boolean shouldRegisterForPushNotificationsAtStartUp() {
        return true;
    }

}
