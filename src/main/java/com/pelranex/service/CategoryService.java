package com.pelranex.service;

import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.operation.SCRATCHOperationResult;
import com.pelranex.model.Category;
import com.pelranex.model.CompleteCategory;

import java.util.List;

/**
 * Service used to manage categories
 */
public interface CategoryService {

    /**
     * @return an observable always emitting the current root categories list
     */
    SCRATCHObservable<List<Category>> getRootCategories();

    /**
     * @return an observable always emitting the current complete categories
     */
    SCRATCHObservable<List<CompleteCategory>> getCompleteCategories();

    /**
     * An observable flag, so subscribers see later changes rather than one snapshot.
     */
    SCRATCHObservable<Boolean> areCategoriesComplete();

    /**
     * Fetch the categories
     * @return an observable that completes when the categories have been fetched and the service is initialized
     */
    SCRATCHObservable<SCRATCHOperationResult<Void>> fetchCategories();

}
