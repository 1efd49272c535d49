/*
 * Declares the three labels of one time-slot entry: weekday name, day and month, and hour range.
 */
package com.pelranex.viewmodel.product.cells.onlineordertimeslot;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.viewmodel.components.label.LabelViewModel;
import com.pelranex.viewmodel.ObservableViewModel;

/**
 * The Objective-C names drop the get prefix, so callers there use dayName, dayNumberAndMonth and
 * timeRange.
 */
public abstract class TimeSlotViewModel implements ObservableViewModel {
    @ObjectiveCName("dayName")
    public abstract LabelViewModel getDayName();

    @ObjectiveCName("dayNumberAndMonth")
    public abstract LabelViewModel getDayNumberAndMonth();

    @ObjectiveCName("timeRange")
    public abstract LabelViewModel getTimeRange();
}
