/*
 * Exposes the notification segments as a non-null observable of a list.
 */
package com.pelranex.controller;

import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.pelranex.controller.viewdata.NotificationSegmentViewData;

import java.util.List;

import javax.annotation.Nonnull;

public interface NotificationSegmentProvider {
    @Nonnull
    SCRATCHObservable<List<NotificationSegmentViewData>> getNotificationSegments();

}
