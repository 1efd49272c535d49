/*
 * Declares the accessor-only, Serializable contract of a product search request, whose nested
 * Query and FacetPredicate values ProductSearchRequestMapper reads from and writes to JSON.
 */
package com.pelranex.model;

import java.io.Serializable;
import java.util.List;

public interface ProductSearchRequest extends Serializable {
    String availabilityDate();
    String cultureName();
    boolean includeFacets();
    List<String> inventoryLocationIds();
    String inventoryLocationOperator();
    List<String> properties();
    Query query();
    String scopeId();
    String searchTerms();
    List<FacetPredicate> facetPredicates();
    boolean filterByPastPurchases();
    boolean boostByPastPurchases();
    boolean removeChildren();
    boolean ignoreSolrConfigDefaultBoost();

    /**
     * A facet predicate carries both a single value and a values list, and the mapper copies each
     * one on its own.
     */
    interface FacetPredicate extends Serializable {
        String type();
        String name();
        String value();
        List<String> values();
    }
}
