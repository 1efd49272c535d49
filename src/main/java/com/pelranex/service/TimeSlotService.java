/*
 * Contract exposing observables of operation results, each carrying a list of time slots: one for
 * pick-up and one for delivery.
 */
package com.pelranex.service;

import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.operation.SCRATCHOperationResult;
import com.pelranex.model.timeslots.TimeSlot;

import java.util.List;

public interface TimeSlotService {
    SCRATCHObservable<SCRATCHOperationResult<List<TimeSlot>>> getAvailablePickUpTimeSlot();
    SCRATCHObservable<SCRATCHOperationResult<List<TimeSlot>>> getAvailableDeliveryTimeSlot();
}
