/*
 * Collects pending on or off changes to notification segments, given either by a segment's view
 * data or directly by its type, and reports the requested new value for a type.
 */
package com.pelranex.controller.viewdata;

import com.google.j2objc.annotations.ObjectiveCName;

public interface NotificationSegmentsChangeRequest {

    @ObjectiveCName("addChangeToViewData:with:")
    void addChange(NotificationSegmentViewData viewData, boolean value);

    @ObjectiveCName("addChangeToType:with:")
    void addChange(NotificationSegmentType type, boolean value);

    @ObjectiveCName("newValueForSegmentType:")
    Boolean newValueForSegmentType(NotificationSegmentType type);
}
