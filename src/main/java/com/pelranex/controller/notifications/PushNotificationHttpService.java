/*
 * Contract for one HTTP call that marks a push notification as read at a given path.
 */
package com.pelranex.controller.notifications;

import com.dralanor.scratch.core.operation.SCRATCHNoContent;
import com.dralanor.scratch.core.operation.SCRATCHOperation;

public interface PushNotificationHttpService {
    SCRATCHOperation<SCRATCHNoContent> trackPushRead(String path);
}
