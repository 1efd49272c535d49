/*
 * Collects the on/off changes a user makes to notification segments before they are applied, keyed
 * by segment type. Each addChange call overwrites any earlier value for the same type, so only the
 * last toggle per segment is kept. Callers can then query, remove or read the whole map of pending
 * values.
 */
package com.pelranex.controller.viewdata.impl;

import com.dralanor.scratch.core.logging.SCRATCHLogger;
import com.pelranex.controller.viewdata.NotificationSegmentType;
import com.pelranex.controller.viewdata.NotificationSegmentViewData;
import com.pelranex.controller.viewdata.NotificationSegmentsChangeRequest;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nonnull;

public class NotificationSegmentsChangeRequestImpl implements NotificationSegmentsChangeRequest {
    private final static String TAG = NotificationSegmentsChangeRequestImpl.class.getName();

    /**
     * Values always come from boolean parameters, so no entry is ever null, and a non-null get
     * means the key is present.
     */
    private Map<NotificationSegmentType, Boolean> changes = new HashMap<>();

    @Override
    public void addChange(NotificationSegmentViewData viewData, boolean newValue) {
        SCRATCHLogger.d(TAG, "Adding new value " + newValue + " for view data " + viewData.getTitle());
        addChange(viewData.getType(), newValue);
    }

    @Override
    public void addChange(NotificationSegmentType type, boolean newValue) {
        SCRATCHLogger.d(TAG, "Adding new value " + newValue + " to segment " + type.name());
        changes.put(type, newValue);
    }

    /**
     * Returns the live map, not a copy, so any change a caller makes to it alters this request.
     */
    public Map<NotificationSegmentType, Boolean> getAllChanges() {
        return changes;
    }

    public boolean hasChangeRequestForSegmentType(NotificationSegmentType segmentType) {
        return changes.get(segmentType) != null;
    }

    public Boolean newValueForSegmentType(@Nonnull NotificationSegmentType segmentType) {
        // A segment with no pending change reads as false, so callers cannot tell "turned off"
        // from "untouched" without hasChangeRequestForSegmentType.
        return hasChangeRequestForSegmentType(segmentType) ? changes.get(segmentType) : false;
    }

    public void removeChangeRequestForSegmentType(NotificationSegmentType segmentType) {
        if (hasChangeRequestForSegmentType(segmentType)) {
            SCRATCHLogger.d(TAG, "Removing value for segment " + segmentType.name());
            changes.remove(segmentType);
        }
    }

    public int size() {
        return changes.size();
    }

    @Override
    public String toString() {
        return "NotificationSegmentsChangeRequestImpl{" + "changes=" + changes + '}';
    }
}
