package com.pelranex.controller.viewdata;

import com.google.j2objc.annotations.ObjectiveCName;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable, so the category and brand element types must be too.
 */
public interface CategoriesViewData extends Serializable {
    @ObjectiveCName("categories")
    List<CategoryViewData> getCategories();

    @ObjectiveCName("brands")
    List<BrandViewData> getBrands();
}
