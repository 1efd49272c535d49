package com.pelranex.service.ecom.checkout;

import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHPromise;
import com.dralanor.scratch.core.event.SCRATCHStateData;
import com.dralanor.scratch.core.operation.SCRATCHOperationResult;
import com.pelranex.model.timeslots.TimeSlot;

import java.util.Date;
import java.util.List;

/**
 * Time slots of a store for a fulfillment method, their reservation and the expiration of the
 * cart's current reservation.
 */
public interface CheckoutReservationService {
    SCRATCHObservable<SCRATCHOperationResult<List<TimeSlot>>> getAvailableTimeSlots(String customerId, String fulfillmentMethodType, String storeId);

    SCRATCHObservable<SCRATCHOperationResult<Void>> reserveTimeSlot(String customerId, String storeId, String fulfillmentMethodType, String date, TimeSlot.Hour time);

    SCRATCHPromise<SCRATCHStateData<Date>> getCurrentTimeSlotExpiration(String cartId, String scopeId);
}
