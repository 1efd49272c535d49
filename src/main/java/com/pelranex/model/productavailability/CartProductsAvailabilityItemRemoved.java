/*
 * A cart item dropped as unavailable, with quantity and price.
 */
package com.pelranex.model.productavailability;

import java.io.Serializable;

public interface CartProductsAvailabilityItemRemoved extends Serializable {
    String name();
    int quantity();
    double price();
}
