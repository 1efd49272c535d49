/*
 * Category view data built from a search result. The display name, internal name and list of
 * parent internal names are set at construction and returned as given. The count flag, product
 * count and icon identifier are constants that do not depend on the inputs.
 */
package com.pelranex.controller.viewdata.impl;

import com.pelranex.controller.viewdata.CategoryViewData;

import java.util.List;

import javax.annotation.Nonnull;

public class SearchCategoryViewDataImpl implements CategoryViewData {

    @Nonnull
    private final String categoryDisplayName;

    @Nonnull
    private final String categoryInternalName;

    /**
     * Held by reference, so changes the caller makes to this list show through
     * getParentHierarchicalInternalNames.
     */
    @Nonnull
    private final List<String> hierarchicalInternalNames;

    public SearchCategoryViewDataImpl(@Nonnull final String displayName, @Nonnull String internalName, @Nonnull final List<String> hierarchicalInternalNames) {
        super();

        this.categoryDisplayName = displayName;
        this.categoryInternalName = internalName;
        this.hierarchicalInternalNames = hierarchicalInternalNames;
    }

    @Override
    public String getDisplayName() {
        return categoryDisplayName;
    }

    @Override
    public List<String> getParentHierarchicalInternalNames() {
        return hierarchicalInternalNames;
    }

    @Override
    public String getInternalName() {
        return categoryInternalName;
    }

    @Override
    public boolean displayProductCount() {
        // Fixed at false, alongside a product count of zero.
        return false;
    }

    @Override
    public int getProductCount()  {
        return 0;
    }

    @Override
    public String getIconIdentifier() {
        return "";
    }
}
