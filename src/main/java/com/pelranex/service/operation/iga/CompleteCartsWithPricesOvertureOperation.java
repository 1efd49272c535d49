/*
 * Fetches prices for the products of a list of carts in one request and dispatches the carts
 * updated with those prices. The price fetch is a child operation registered in
 * subscriptionManager. Its first result is watched through a weak-parent callback, and it is
 * started after subscribing. A failed fetch is only logged, and the original carts are dispatched
 * as a success, so this callback never dispatches errors.
 */
package com.pelranex.service.operation.iga;

import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.logging.SCRATCHLogger;
import com.dralanor.scratch.core.operation.SCRATCHOperation;
import com.dralanor.scratch.core.operation.SCRATCHOperationResult;
import com.dralanor.scratch.core.operation.SCRATCHShallowOperation;
import com.pelranex.api.overture.ProductHttpOperationFactory;
import com.pelranex.model.Cart;
import com.pelranex.model.ProductPriceResponse;
import com.pelranex.model.querybuilder.QueryBuilder;
import com.pelranex.service.operation.FetchProductPricesOvertureOperation;
import com.pelranex.util.CartUtil;

import java.util.List;

public class CompleteCartsWithPricesOvertureOperation extends SCRATCHShallowOperation<List<Cart>> {
    private static final String TAG = CompleteCartsWithPricesOvertureOperation.class.getName();

    /**
     * Returned unchanged when the price fetch fails.
     */
    private final List<Cart> carts;
    private final ProductHttpOperationFactory productHttpOperationFactory;
    private final QueryBuilder queryBuilder;

    public CompleteCartsWithPricesOvertureOperation(List<Cart> carts,
                                                    ProductHttpOperationFactory  productHttpOperationFactory,
                                                    QueryBuilder queryBuilder) {
        this.carts = carts;
        this.productHttpOperationFactory = productHttpOperationFactory;
        this.queryBuilder = queryBuilder;
    }

    @Override
    public void start() {
        // IDs are collected across all carts, so a single price request covers every cart.
        List<String> productIds = CartUtil.extractProductIds(carts);
        SCRATCHOperation<List<ProductPriceResponse>> operation = new FetchProductPricesOvertureOperation(productIds, productHttpOperationFactory, queryBuilder);

        subscriptionManager.add(operation);
        subscriptionManager.add(operation.didFinishEvent().first().subscribe(new SCRATCHObservable.CallbackWithWeakParent<SCRATCHOperationResult<List<ProductPriceResponse>>, CompleteCartsWithPricesOvertureOperation>(this) {
            @Override
            protected void onEvent(SCRATCHObservable.Token token, SCRATCHOperationResult<List<ProductPriceResponse>> result, CompleteCartsWithPricesOvertureOperation operation) {
                List<Cart> completedCarts;

                if (result.isSuccess()) {
                    // The flat list of price responses is mapped back onto each cart by CartUtil.
                    completedCarts = CartUtil.updateCartsWithPriceResponse(result.getSuccessValue(), operation.carts);
                } else {
                    SCRATCHLogger.w(TAG, "Unable to complete carts");
                    // Fallback: the carts without new prices, so one failed price request doesn't
                    // block showing the carts.
                    completedCarts = operation.carts;
                }
                // Single dispatch point for both outcomes; the result is always a success.
                operation.dispatchSuccess(completedCarts);
            }
        }));
        operation.start();
    }
}
