/*
 * Makes sure category data is loaded, then passes the given carts to
 * SaveCartsWithPricesIGAOperation and finishes with its Boolean result. start reads the first
 * value of categoryService.areCategoriesComplete. When that value is false, it calls
 * fetchCategories and goes on once the fetch reports. When it is true, it goes on at once. Both
 * paths reach saveListWithPrices with the same cartsToSave list, and the save operation's result
 * is dispatched unchanged.
 */
package com.pelranex.service.operation.iga;

import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.logging.SCRATCHLogger;
import com.dralanor.scratch.core.operation.SCRATCHOperationResult;
import com.dralanor.scratch.core.operation.SCRATCHShallowOperation;
import com.pelranex.api.overture.ProductHttpOperationFactory;
import com.pelranex.model.Cart;
import com.pelranex.model.querybuilder.QueryBuilder;
import com.pelranex.service.CategoryService;
import com.pelranex.service.operation.CartOperationFactory;

import java.util.List;

/**
 * The Boolean result comes straight from SaveCartsWithPricesIGAOperation. This class adds no
 * outcome of its own.
 */
public class CompleteAndSaveCartsIGAOperation extends SCRATCHShallowOperation<Boolean> {

    /**
     * Held as given and passed to the save step. This class does not filter, copy or check it for
     * empty.
     */
    private final List<Cart> cartsToSave;
    private final CategoryService categoryService;
    private final ProductHttpOperationFactory productHttpOperationFactory;
    private final QueryBuilder queryBuilder;
    /**
     * A plain CartOperationFactory, forwarded unchanged to the save operation.
     */
    private final CartOperationFactory operationFactory;

    private static final String TAG = CompleteAndSaveCartsIGAOperation.class.getName();

    public CompleteAndSaveCartsIGAOperation(List<Cart> cartsToSave, CategoryService categoryService, ProductHttpOperationFactory productHttpOperationFactory,
                                            QueryBuilder queryBuilder, CartOperationFactory operationFactory) {
        this.cartsToSave = cartsToSave;
        this.categoryService = categoryService;
        this.productHttpOperationFactory = productHttpOperationFactory;
        this.queryBuilder = queryBuilder;
        this.operationFactory = operationFactory;
    }

    @Override
    public void start() {
        SCRATCHLogger.d(TAG, "Completing carts before saving...");
        // Only the first completeness value is read, so the decision to fetch is made once per
        // start.
        subscriptionManager.add(categoryService.areCategoriesComplete().first()
                .subscribe(new SCRATCHObservable.CallbackWithWeakParent<Boolean, CompleteAndSaveCartsIGAOperation>(this) {
                    @Override
                    protected void onEvent(SCRATCHObservable.Token token, Boolean areCategoriesComplete, CompleteAndSaveCartsIGAOperation parent) {
                        if (!areCategoriesComplete) {
                            SCRATCHLogger.d(TAG, "Categories aren't complete. Asking the category service to fetch them...");
                            // Inside the callback, subscriptionManager is reached through parent
                            // so that the nested subscription belongs to the same operation.
                            parent.subscriptionManager.add(parent.categoryService.fetchCategories()
                                    .first()
                                    .subscribe(new SCRATCHObservable.CallbackWithWeakParent<SCRATCHOperationResult<Void>, CompleteAndSaveCartsIGAOperation>(parent) {
                                        @Override
                                        protected void onEvent(SCRATCHObservable.Token token, SCRATCHOperationResult<Void> voidSCRATCHOperationResult, CompleteAndSaveCartsIGAOperation parent) {
                                            // The Void result is not inspected. Saving goes ahead
                                            // after the fetch reports, whether it succeeded or
                                            // not.
                                            parent.saveListWithPrices(parent.cartsToSave);
                                        }
                                    }));
                        } else {
                            SCRATCHLogger.d(TAG, "Categories already cached");
                            parent.saveListWithPrices(parent.cartsToSave);
                        }
                    }
                }));
    }

    /**
     * The categories are loaded or already cached by the time this runs, whichever branch of start
     * was taken.
     */
    private void saveListWithPrices(List<Cart> shoppingLists) {
        SaveCartsWithPricesIGAOperation saveCartsWithPricesIGAOperation = new SaveCartsWithPricesIGAOperation(shoppingLists, categoryService, productHttpOperationFactory, queryBuilder, operationFactory);
        subscriptionManager.add(saveCartsWithPricesIGAOperation);
        // Subscribing before start means a result dispatched during start is not missed.
        subscriptionManager.add(saveCartsWithPricesIGAOperation.didFinishEvent().first()
                .subscribe(new SCRATCHObservable.CallbackWithWeakParent<SCRATCHOperationResult<Boolean>, CompleteAndSaveCartsIGAOperation>(this) {
                    @Override
                    protected void onEvent(SCRATCHObservable.Token token, SCRATCHOperationResult<Boolean> booleanSCRATCHOperationResult, CompleteAndSaveCartsIGAOperation parent) {
                        parent.dispatchResult(booleanSCRATCHOperationResult);
                    }
                }));
        saveCartsWithPricesIGAOperation.start();
    }
}
