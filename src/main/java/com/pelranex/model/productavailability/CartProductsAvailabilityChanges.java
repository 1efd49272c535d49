/*
 * Cart changes after an availability check, kept as two separate lists.
 */
package com.pelranex.model.productavailability;

import java.io.Serializable;
import java.util.List;

public interface CartProductsAvailabilityChanges extends Serializable {
    List<CartProductsAvailabilityItemRemoved> itemsRemoved();
    List<CartProductsAvailabilityPriceChanged> priceChanged();
}
