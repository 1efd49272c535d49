/*
 * Synthetic category entry that stands for browsing all products. It carries only a display name,
 * a product count and an optional parent, with fixed values for the rest. It has an empty internal
 * name, returns a fresh empty parent hierarchy on each call, turns off the product count display,
 * and always reports the allProducts icon identifier.
 */
package com.pelranex.controller.viewdata.impl;

import com.pelranex.controller.viewdata.CategoryViewData;

import java.util.ArrayList;
import java.util.List;

public class BrowseAllCategoryViewData implements CategoryViewData {

    private static final String BROWSE_ALL_PRODUCT_ICON_IDENTIFIER = "allProducts";

    private String displayName;
    private int productCount;
    private CategoryViewData parentCategoryViewData;

    /**
     * Leaves the parent null; it can be set later through setParentCategoryViewData.
     */
    public BrowseAllCategoryViewData(String displayName, int productCount) {
        this.displayName = displayName;
        this.productCount = productCount;
    }

    public BrowseAllCategoryViewData(String displayName, int productCount, CategoryViewData parentCategoryViewData) {
        this.displayName = displayName;
        this.productCount = productCount;
        this.parentCategoryViewData = parentCategoryViewData;
    }

    @Override
    public String getDisplayName() {
        return displayName;
    }

    @Override
    public int getProductCount() {
        return productCount;
    }

    @Override
    public String getInternalName() {
        return "";
    }

    @Override
    public List<String> getParentHierarchicalInternalNames() {
        return new ArrayList<>();
    }

    public CategoryViewData getParentCategoryViewData() {
        return parentCategoryViewData;
    }

    public void setParentCategoryViewData(CategoryViewData parentCategoryViewData) {
        this.parentCategoryViewData = parentCategoryViewData;
    }

    /**
     * The stored count is still returned by getProductCount; only this flag is fixed to false.
     */
    @Override
    public boolean displayProductCount() {
        return false;
    }

    @Override
    public String getIconIdentifier() {
        return BROWSE_ALL_PRODUCT_ICON_IDENTIFIER;
    }

}
