/*
 * Adapts a search facet value into brand view data, reading the count and the name straight from
 * the wrapped value. It also offers a helper that builds the brand list from facets.
 */
package com.pelranex.controller.viewdata.impl;

import com.pelranex.controller.viewdata.BrandViewData;
import com.pelranex.model.Facet;

import java.util.ArrayList;
import java.util.List;

public class BrandViewDataImpl implements BrandViewData {

    private Facet.FacetValue facetValue;

    public BrandViewDataImpl(Facet.FacetValue facetValue) {
        this.facetValue = facetValue;
    }

    @Override
    public int getProductCount() {
        return facetValue.count();
    }

    @Override
    public String getBrandName() {
        return facetValue.value();
    }

    /**
     * Returns brands unchanged when it is non-null. Otherwise it builds a new list from the values
     * of every facet whose field name is BrandName_Facet, skipping facets with null values. In
     * that case facetList must be non-null.
     */
    public static List<BrandViewData> buildBrands(List<BrandViewData> brands, List<Facet> facetList) {
        if (brands == null) {
            brands = new ArrayList<>();
            for(Facet facet : facetList){
                if (facet.fieldName().equals("BrandName_Facet")) {

                    if (facet.values() != null) {
                        for (Facet.FacetValue facetValue : facet.values()) {
                            brands.add(new BrandViewDataImpl(facetValue));
                        }
                    }

                }
            }
        }
        return brands;
    }
}
