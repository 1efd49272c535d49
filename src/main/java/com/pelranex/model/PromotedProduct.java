/*
 * Declares a Serializable promoted product as a sku and a coupon string.
 */
package com.pelranex.model;

import java.io.Serializable;

public interface PromotedProduct extends Serializable {
    String sku();
    String coupon();
}
