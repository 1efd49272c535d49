package com.pelranex.service.ecom.checkout.impl;

import java.io.Serializable;

import javax.annotation.Nullable;

/**
 * The server's answer for the current time slot reservation: its expiration date, unparsed.
 */
public interface CurrentTimeSlotExpirationResponseOverture extends Serializable {
    @Nullable
    String expirationDate();
}
