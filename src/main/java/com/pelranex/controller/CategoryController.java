/*
 * Declares category browsing. Root categories and subcategories come back as wrapped callback
 * results. A subcategory lookup is driven by a CategoryQueryViewData, which the two factory
 * overloads build either from another query or from a category.
 */
package com.pelranex.controller;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.pelranex.controller.viewdata.CallbackResultViewData;
import com.pelranex.controller.viewdata.CategoriesViewData;
import com.pelranex.controller.viewdata.CategoryQueryViewData;
import com.pelranex.controller.viewdata.CategoryViewData;

import java.util.List;

public interface CategoryController {
    @ObjectiveCName("rootCategories")
    SCRATCHObservable<CallbackResultViewData<List<CategoryViewData>>> getRootCategories();

    @ObjectiveCName("subCategoriesWithCategoryQueryViewData:")
    SCRATCHObservable<CallbackResultViewData<CategoriesViewData>> getSubCategories(CategoryQueryViewData categoryQueryViewData);
    /**
     * The two overloads share a Java name, so the selectors tell Objective-C callers which input
     * they pass.
     */
    @ObjectiveCName("createCategoryQueryViewData:")
    CategoryQueryViewData createCategoryQueryViewData(CategoryQueryViewData categoryQueryViewData);
    @ObjectiveCName("createCategoryQueryViewDataWithCategoryViewData:")
    CategoryQueryViewData createCategoryQueryViewData(CategoryViewData categoryViewData);
}
