/*
 * Price entries returned for one product, keyed by its product id.
 */
package com.pelranex.model;

import java.io.Serializable;
import java.util.List;

public interface ProductPriceResponse extends Serializable {
    String productId();
    List<ProductPriceEntry> productPriceEntries();
}
