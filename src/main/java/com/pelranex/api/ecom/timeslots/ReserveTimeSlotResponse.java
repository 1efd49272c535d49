package com.pelranex.api.ecom.timeslots;

/**
 * A reserved time slot and when the reservation runs out.
 */
public interface ReserveTimeSlotResponse {
    String customerId();

    String cartId();

    String beginDate();

    String endDate();

    String expirationDate();
}
