/*
 * Contract exposing observable notification settings and a call that sets whether notifications
 * are allowed.
 */
package com.pelranex.service;

import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.pelranex.service.impl.iga.StampsNotificationSettings;

public interface StampsNotificationService {
    SCRATCHObservable<StampsNotificationSettings> notificationSettings();
    void updateNotificationSetting(boolean isAllowed);
}
