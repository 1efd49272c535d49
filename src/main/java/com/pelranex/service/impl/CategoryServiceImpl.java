/*
 * Holds the latest root and complete category lists as observables seeded with empty lists, and
 * refreshes both on demand from a FetchCategoriesOperation. An atomic flag lets only one fetch run
 * at a time. Every call returns the same result observable, which receives a success or an error
 * response when that fetch finishes. areCategoriesComplete combines the two lists and reports true
 * only when both are non-empty.
 */
package com.pelranex.service.impl;

import com.dralanor.scratch.core.SCRATCHCollectionUtils;
import com.dralanor.scratch.core.event.SCRATCHFunction;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHObservableCombinePair;
import com.dralanor.scratch.core.event.SCRATCHObservableImpl;
import com.dralanor.scratch.core.operation.SCRATCHOperationResult;
import com.dralanor.scratch.core.operation.SCRATCHOperationResultResponse;
import com.pelranex.api.overture.ProductHttpOperationFactory;
import com.pelranex.config.ConfigurationService;
import com.pelranex.model.Category;
import com.pelranex.model.CompleteCategory;
import com.pelranex.operation.OperationKeepAlive;
import com.pelranex.service.CategoryService;
import com.pelranex.service.operation.FetchCategoriesOperation;
import com.pelranex.service.operation.FetchCategoriesOperationResult;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class CategoryServiceImpl implements CategoryService {

    private final SCRATCHObservableImpl<List<Category>> rootCategoriesObservable = new SCRATCHObservableImpl<>(true);
    private final SCRATCHObservableImpl<List<CompleteCategory>> completeCategoriesObservable = new SCRATCHObservableImpl<>(true);
    /**
     * Pairs the latest values of both list observables so completeness can be derived from them
     * together.
     */
    private final SCRATCHObservableCombinePair<List<Category>, List<CompleteCategory>> areCategoriesCompleteObservable =
            new SCRATCHObservableCombinePair<>(rootCategoriesObservable, completeCategoriesObservable);

    /**
     * Shared by all fetchCategories calls, so callers that ask during a running fetch get the same
     * result stream.
     */
    private final SCRATCHObservableImpl<SCRATCHOperationResult<Void>> refreshCategoriesResult = new SCRATCHObservableImpl<>(true);

    /**
     * True from the moment a fetch starts until its result has been published.
     */
    private final AtomicBoolean fetchInProgress = new AtomicBoolean(false);

    private final ProductHttpOperationFactory productHttpOperationFactory;
    private final ConfigurationService configurationService;

    public CategoryServiceImpl(ProductHttpOperationFactory productHttpOperationFactory,
                               ConfigurationService configurationService) {
        this.productHttpOperationFactory = productHttpOperationFactory;
        this.configurationService = configurationService;

        // Seeding both lists gives each observable a value from the start, so completeness reads
        // false until a fetch succeeds.
        rootCategoriesObservable.notifyEvent(new ArrayList<>());
        completeCategoriesObservable.notifyEvent(new ArrayList<>());
    }

    @Override
    public synchronized SCRATCHObservable<List<Category>> getRootCategories() {
        return rootCategoriesObservable;
    }

    @Override
    public synchronized SCRATCHObservable<List<CompleteCategory>> getCompleteCategories() {
        return completeCategoriesObservable;
    }

    @Override
    public SCRATCHObservable<SCRATCHOperationResult<Void>> fetchCategories() {
        // Only the caller that flips the flag from false to true starts an operation; every other
        // call just returns the shared result observable.
        if (fetchInProgress.compareAndSet(false, true)) {
            FetchCategoriesOperation operation = new FetchCategoriesOperation(productHttpOperationFactory, configurationService);
            OperationKeepAlive keepAlive = new OperationKeepAlive(operation);

            // first() limits the callback to the operation's first finish event. The callback
            // holds the service weakly and receives it as the parent argument.
            operation.didFinishEvent().first().subscribe(new SCRATCHObservable.CallbackWithWeakParent<SCRATCHOperationResult<FetchCategoriesOperationResult>, CategoryServiceImpl>(this) {

                @Override
                protected void onEvent(SCRATCHObservable.Token token, SCRATCHOperationResult<FetchCategoriesOperationResult> result, CategoryServiceImpl parent) {
                    // Released before the outcome is handled, whether the fetch succeeded or
                    // failed.
                    keepAlive.operationDone();

                    if (result.isSuccess()) {
                        FetchCategoriesOperationResult operationResult = result.getSuccessValue();
                        // The lists are pushed before the success result, so result listeners
                        // already see the new categories.
                        parent.updateCategories(operationResult.getRootCategories(), operationResult.getCompleteCategories());
                        parent.refreshCategoriesResult.notifyEvent(new SCRATCHOperationResultResponse<>());

                    } else {
                        // On failure the previous lists are kept, and only the errors are
                        // forwarded.
                        parent.refreshCategoriesResult.notifyEvent(new SCRATCHOperationResultResponse<>(result.getErrors()));
                    }

                    // Cleared only after notifying, so a fetchCategories call made from inside a
                    // result listener finds the flag still set and does not start a new fetch.
                    parent.fetchInProgress.set(false);
                }

            });

            // Started only after subscribing, so the finish event is not missed.
            operation.start();
        }

        return refreshCategoriesResult;
    }

    @Override
    public SCRATCHObservable<Boolean> areCategoriesComplete() {
        // Each call builds a new mapped observable over the shared pair.
        return areCategoriesCompleteObservable.map(new SCRATCHFunction<SCRATCHObservableCombinePair.PairValue<List<Category>, List<CompleteCategory>>, Boolean>() {

            @Override
            public Boolean apply(SCRATCHObservableCombinePair.PairValue<List<Category>, List<CompleteCategory>> value) {
                return SCRATCHCollectionUtils.isNotEmpty(value.first()) && SCRATCHCollectionUtils.isNotEmpty(value.second());
            }

        });
    }

    /**
     * Synchronized like the getters. The root list is emitted before the complete list, so the
     * combined pair can briefly hold the new root list with the old complete list.
     */
    private synchronized void updateCategories(List<Category> rootCategories, List<CompleteCategory> completeCategories) {
        rootCategoriesObservable.notifyEvent(rootCategories);
        completeCategoriesObservable.notifyEvent(completeCategories);
    }

}
