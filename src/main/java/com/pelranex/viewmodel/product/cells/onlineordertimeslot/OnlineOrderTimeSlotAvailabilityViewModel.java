/*
 * Abstract read side of a time-slot availability view model: a title label, a list of
 * TimeSlotViewModel entries, and a second label, emptyTitle.
 */
package com.pelranex.viewmodel.product.cells.onlineordertimeslot;

import com.dralanor.scratch.viewmodel.components.label.LabelViewModel;
import com.pelranex.viewmodel.ObservableViewModel;

import java.util.List;

public abstract class OnlineOrderTimeSlotAvailabilityViewModel implements ObservableViewModel {
    public abstract LabelViewModel getTitle();

    public abstract List<TimeSlotViewModel> timeSlots();

    public abstract LabelViewModel getEmptyTitle();
}
