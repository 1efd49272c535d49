package com.pelranex.model;

import java.io.Serializable;
import java.util.List;

/**
 * A search facet: the field it counts (e.g. "BrandName_Facet") and the count per value.
 */
public interface Facet extends Serializable {
    String fieldName();
    String title();
    List<FacetValue> values();

    interface FacetValue extends Serializable {
        String value();
        int count();
    }
}
