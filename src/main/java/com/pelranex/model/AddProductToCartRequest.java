/*
 * Read-only shape of an add-to-cart request as AddProductToCartRequestMapper reads and writes it,
 * with a bag carrying the customer note.
 */
package com.pelranex.model;

import java.io.Serializable;

public interface AddProductToCartRequest extends Serializable {
    String productId();
    boolean giftWrap();
    int quantity();
    PropertyBag propertyBag();
    String id();
    String cultureName();
    String cartName();
    boolean includeCustomProductAttributes();
    String scopeId();

    interface PropertyBag extends Serializable {
        String customerNote();
    }
}
