/*
 * Prepares a list of carts for saving and reports a Boolean result. An empty list succeeds at once
 * with true. If every cart already has prices, it goes straight to
 * FinalizeCartsBeforeSavingOperation. Otherwise it first runs
 * CompleteCartsWithPricesOvertureOperation on the whole list, then finalizes the list that step
 * returns. The finalize step's result is dispatched unchanged.
 */
package com.pelranex.service.operation.iga;

import com.dralanor.scratch.core.SCRATCHCollectionUtils;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.logging.SCRATCHLogger;
import com.dralanor.scratch.core.operation.SCRATCHOperationResult;
import com.dralanor.scratch.core.operation.SCRATCHShallowOperation;
import com.pelranex.api.overture.ProductHttpOperationFactory;
import com.pelranex.model.Cart;
import com.pelranex.model.querybuilder.QueryBuilder;
import com.pelranex.service.CategoryService;
import com.pelranex.service.operation.CartOperationFactory;
import com.pelranex.service.operation.FinalizeCartsBeforeSavingOperation;

import java.util.List;

public class SaveCartsWithPricesIGAOperation extends SCRATCHShallowOperation<Boolean> {

    private static final String TAG = SaveCartsWithPricesIGAOperation.class.getName();

    /**
     * Input list. It is passed on to the child operations as is, or replaced by the list the price
     * step returns.
     */
    private final List<Cart> carts;

    private final CategoryService categoryService;
    private final ProductHttpOperationFactory productHttpOperationFactory;
    private final QueryBuilder queryBuilder;
    private final CartOperationFactory operationFactory;

    /**
     * Package-private, so it can only be built from within this package.
     */
    SaveCartsWithPricesIGAOperation(List<Cart> carts, CategoryService categoryService,
                                    ProductHttpOperationFactory productHttpOperationFactory,
                                    QueryBuilder queryBuilder, CartOperationFactory operationFactory) {

        this.carts = carts;
        this.categoryService = categoryService;
        this.productHttpOperationFactory = productHttpOperationFactory;
        this.queryBuilder = queryBuilder;
        this.operationFactory = operationFactory;
    }

    @Override
    public void start() {

        // When isNotEmpty is false, nothing is fetched or finalized, and true is dispatched below.
        if (SCRATCHCollectionUtils.isNotEmpty(carts)) {

            SCRATCHLogger.d(TAG, "Assembling carts");

            // The loop stops at the first cart without prices. For example, with [priced,
            // unpriced, priced] it stops at the second cart.
            boolean allCartsHavePrices = true;
            for (Cart cart : carts) {
                if (!cart.hasPrices()) {
                    allCartsHavePrices = false;
                    break;
                }
            }

            if (allCartsHavePrices) {
                SCRATCHLogger.d(TAG, "All carts have prices.");
                finalizeSave(carts);
            } else {
                SCRATCHLogger.d(TAG, "Not all carts have prices. Completing carts...");

                // The whole list goes to the price step, including carts that already have prices.
                // In the example above, all three carts are sent, not only the second.
                final CompleteCartsWithPricesOvertureOperation completePricesOperation = new CompleteCartsWithPricesOvertureOperation(carts, productHttpOperationFactory, queryBuilder);
                subscriptionManager.add(completePricesOperation);
                subscriptionManager.add(completePricesOperation.didFinishEvent().first().
                        subscribe(new SCRATCHObservable.CallbackWithWeakParent<SCRATCHOperationResult<List<Cart>>, SaveCartsWithPricesIGAOperation>(this) {
                            @Override
                            protected void onEvent(SCRATCHObservable.Token token,
                                                   SCRATCHOperationResult<List<Cart>> result,
                                                   SaveCartsWithPricesIGAOperation operation) {

                                SCRATCHLogger.d(TAG, "Got prices");
                                // The list returned by the price step, not the original input, is
                                // what gets finalized.
                                operation.finalizeSave(result.getSuccessValue());
                            }
                        }));
                completePricesOperation.start();
            }
        } else {
            SCRATCHLogger.d(TAG, "No carts to save.");

            // Nothing to save still counts as success.
            dispatchSuccess(true);
        }
    }

    /**
     * Finalize the carts
     */
    private void finalizeSave(List<Cart> carts) {

        SCRATCHLogger.d(TAG, "Finalizing carts...");

        final FinalizeCartsBeforeSavingOperation operation = new FinalizeCartsBeforeSavingOperation(carts, categoryService, operationFactory);
        subscriptionManager.add(operation);
        subscriptionManager.add(operation.didFinishEvent().first().
                subscribe(new SCRATCHObservable.CallbackWithWeakParent<SCRATCHOperationResult<Boolean>, SaveCartsWithPricesIGAOperation>(this) {
            @Override
            protected void onEvent(SCRATCHObservable.Token token, SCRATCHOperationResult<Boolean> result, SaveCartsWithPricesIGAOperation finalizeOperation) {
                // The finalize result, success or error, becomes this operation's result.
                finalizeOperation.dispatchResult(result);
            }
        }));
        operation.start();
    }
}
