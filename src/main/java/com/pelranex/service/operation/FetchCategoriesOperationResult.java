package com.pelranex.service.operation;

import com.pelranex.model.Category;
import com.pelranex.model.CompleteCategory;

import java.util.List;

/**
 * The categories fetched for the catalog: the root ones and the complete tree.
 */
public interface FetchCategoriesOperationResult {
    List<Category> getRootCategories();

    List<CompleteCategory> getCompleteCategories();
}
