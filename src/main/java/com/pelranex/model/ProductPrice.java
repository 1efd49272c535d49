package com.pelranex.model;

import java.io.Serializable;

/**
 * The prices of a product, one per price kind; each is null when the product has no such price.
 */
public interface ProductPrice extends Serializable {
    Double getComparison();
    Double getRegular();
    Double getRegularKilo();
    Double getRegularPound();
    Double getSales();
    Double getSalesKilo();
    Double getSalesPound();
    Double getOldRegular();
}
