/*
 * Serializable fulfillment method with ids, names, a localizable display name, a numeric cost, an
 * availability flag and a type.
 */
package com.pelranex.model.carts;

import com.pelranex.model.LocalizableString;

import java.io.Serializable;

public interface FulfillmentMethod extends Serializable {
    String id();
    String name();
    LocalizableString displayName();
    String shippingProviderId();
    double cost();
    String shipmentId();
    boolean isAvailable();
    String type();
}
