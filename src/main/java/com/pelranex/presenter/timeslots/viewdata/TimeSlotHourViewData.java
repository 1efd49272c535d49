/*
 * Read-only view data for one time-slot hour, exposing only its non-null display text.
 */
package com.pelranex.presenter.timeslots.viewdata;

import com.google.j2objc.annotations.ObjectiveCName;

import javax.annotation.Nonnull;

public interface TimeSlotHourViewData {
    @Nonnull
    @ObjectiveCName("displayText")
    String getDisplayText();
}
