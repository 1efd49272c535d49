package com.pelranex.api.ecom.timeslots;

/**
 * Body of the request that reserves a time slot.
 */
public interface ReserveTimeSlotRequest {
    String beginDate();

    String endDate();

    String cultureName();

    String fullfilmentMethodType();

    String scopeId();
}
