/*
 * Turns one facet value into category view data. Both the internal name and the display name come
 * from the facet's value, the product count comes from its count, and the count is always shown.
 * The parent hierarchy list is optional: it is set by the three-argument constructor or the
 * setter, and stays null otherwise.
 */
package com.pelranex.controller.viewdata.impl;

import com.pelranex.controller.viewdata.CategoryViewData;
import com.pelranex.model.Facet;

import java.util.List;

public class SubCategoryViewDataImpl implements CategoryViewData {

    private Facet.FacetValue facetValue;
    private String iconIdentifier;
    private List<String> parentHierarchicalInternalNames;

    public SubCategoryViewDataImpl(Facet.FacetValue facetValue, String iconIdentifier) {
        this.facetValue = facetValue;
        this.iconIdentifier = iconIdentifier;
    }

    public SubCategoryViewDataImpl(Facet.FacetValue facetValue, String iconIdentifier, List<String> parentHierarchicalInternalNames) {
        this.facetValue = facetValue;
        this.iconIdentifier = iconIdentifier;
        this.parentHierarchicalInternalNames = parentHierarchicalInternalNames;
    }

    @Override
    public List<String> getParentHierarchicalInternalNames() {
        // Returns the same list reference that was stored, or null if it was never set; changes
        // made by the caller show up here too.
        return parentHierarchicalInternalNames;
    }

    @Override
    public String getInternalName() {
        // facetValue is dereferenced without a check, so this getter, getDisplayName and
        // getProductCount need a non-null facet value from the constructor.
        return facetValue.value();
    }

    public void setParentHierarchicalInternalNames(List<String> parentHierarchicalInternalNames) {
        this.parentHierarchicalInternalNames = parentHierarchicalInternalNames;
    }

    @Override
    public String getDisplayName() {
        return facetValue.value();
    }

    @Override
    public int getProductCount() {
        return facetValue.count();
    }

    @Override
    public String getIconIdentifier() {
        return iconIdentifier;
    }

    @Override
    public boolean displayProductCount() {
        return true;
    }
}
