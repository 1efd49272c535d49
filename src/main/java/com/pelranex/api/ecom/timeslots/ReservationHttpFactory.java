package com.pelranex.api.ecom.timeslots;

import com.dralanor.scratch.core.operation.SCRATCHOperation;
import com.pelranex.model.timeslots.TimeSlot;
import com.pelranex.service.ecom.checkout.impl.CurrentTimeSlotExpirationResponseOverture;

import java.util.List;

/**
 * Time slots: the free ones, reserving one and when the reservation runs out. The first two come
 * back already started.
 */
public interface ReservationHttpFactory {
    SCRATCHOperation<List<TimeSlot>> getAvailableTimeSlots(String customerId, String fullfilmentMethodType, String storeId);

    SCRATCHOperation<ReserveTimeSlotResponse> reserveTimeSlot(String storeId, String customerId, ReserveTimeSlotRequest reserveTimeSlotRequest);

    SCRATCHOperation<CurrentTimeSlotExpirationResponseOverture> getCurrentTimeSlotExpiration(String scopeId, String cartId);
}
