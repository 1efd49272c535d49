/*
 * Declares a Serializable paged search result of product documents and facets.
 */
package com.pelranex.model;

import java.io.Serializable;
import java.util.List;

public interface ProductSearchResponse extends Serializable {
    int startIndex();
    int totalCount();
    List<Product> documents();
    List<Facet> facets();
}
