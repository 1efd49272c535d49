/*
 * Notifications controller that reuses NotificationsControllerOverture and changes only one thing:
 * whether push registration happens at start-up, which it decides from a stored preference.
 */
package com.pelranex.controller.impl.thrifty;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.scratch.core.storage.SCRATCHKeyValueStorage;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.controller.NotificationSegmentProvider;
import com.pelranex.controller.impl.overture.NotificationsControllerOverture;
import com.pelranex.service.NotificationsService;

@FieldsAndParametersAreNonnullByDefault
public class NotificationsControllerThriftyFoods extends NotificationsControllerOverture
{
    private final SCRATCHKeyValueStorage keyValueStorage;

    /**
     * Package-private; the first three dependencies go to the superclass, and only the storage is
     * kept here.
     */
    NotificationsControllerThriftyFoods(NotificationsService notificationsService, LocalizedStringSource localizedStringSource, NotificationSegmentProvider notificationSegmentProvider, SCRATCHKeyValueStorage keyValueStorage)
    {
        super(notificationsService, localizedStringSource, notificationSegmentProvider);
        this.keyValueStorage = keyValueStorage;
    }

    @Override
    public boolean shouldRegisterForPushNotificationsAtStartUp()
    {
        // Reads the same key, with the same default, as the segment provider. With nothing stored
        // it registers at start-up; only a stored false prevents it.
        return keyValueStorage.getBoolean("GenericPushNotificationsEnabledKey", true);
    }
}
