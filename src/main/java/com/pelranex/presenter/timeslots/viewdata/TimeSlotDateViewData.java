/*
 * Read-only view data for one time-slot date: its text and whether it can be selected.
 */
package com.pelranex.presenter.timeslots.viewdata;

import com.google.j2objc.annotations.ObjectiveCName;

import javax.annotation.Nonnull;

public interface TimeSlotDateViewData {
    @Nonnull
    @ObjectiveCName("date")
    String getDate();

    boolean isSelectable();
}
