/*
 * Serializable shipment update for a cart: culture, shipping provider, fulfillment method,
 * location id and type, schedule mode, begin and end dates as strings, and shipping address.
 */
package com.pelranex.model.carts;

import com.pelranex.model.Address;

import java.io.Serializable;

public interface UpdateCartShipmentRequest extends Serializable {
    String cultureName();
    String shippingProviderId();
    String fulfillmentMethodName();
    String fulfillmentLocationId();
    String fulfillmentLocationType();
    String fulfillmentScheduleMode();
    String fulfillmentScheduledTimeBeginDate();
    String fulfillmentScheduledTimeEndDate();
    Address shippingAddress();
}
