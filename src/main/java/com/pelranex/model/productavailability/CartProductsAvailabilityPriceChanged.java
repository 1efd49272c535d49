/*
 * A cart item whose price changed, with both prices.
 */
package com.pelranex.model.productavailability;

import java.io.Serializable;

public interface CartProductsAvailabilityPriceChanged extends Serializable {
    String name();
    double oldPrice();
    double newPrice();
}
