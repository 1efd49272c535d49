/*
 * Serializable, read-only view of a product recommendation result that exposes its products list.
 */
package com.pelranex.model;

import java.io.Serializable;
import java.util.List;

public interface RecommendedProductsResponse extends Serializable {
    List<Product> products();
}
