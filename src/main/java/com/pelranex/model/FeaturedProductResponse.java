package com.pelranex.model;

import java.io.Serializable;

/**
 * Answer of the week-specials request: the featured products as a search response.
 */
public interface FeaturedProductResponse extends Serializable {
    ProductSearchResponse products();
}
