/*
 * Adapts a Category model for display by reading its internal name, display name and id straight
 * from the wrapped object. It reports no parent hierarchy and hides the product count, with a
 * count of zero.
 */
package com.pelranex.controller.viewdata.impl;

import com.pelranex.controller.viewdata.CategoryViewData;
import com.pelranex.model.Category;

import java.util.ArrayList;
import java.util.List;

public class CategoryViewDataImpl implements CategoryViewData {

    private Category category;

    public CategoryViewDataImpl(Category category) {
        this.category = category;
    }

    /**
     * Returns a new, empty list on each call, so the category always appears at the top level and
     * callers may change the list freely.
     */
    @Override
    public List<String> getParentHierarchicalInternalNames() {
        return new ArrayList<>();
    }

    @Override
    public String getInternalName() {
        return category.internalName();
    }

    @Override
    public String getDisplayName() {
        return category.displayName();
    }

    /**
     * The category id doubles as the icon key.
     */
    @Override
    public String getIconIdentifier() {
        return category.id();
    }

    @Override
    public boolean displayProductCount() {
        return false;
    }

    @Override
    public int getProductCount() {
        return 0;
    }
}
