/*
 * Requests prices for a list of product ids through one HTTP operation and passes that operation's
 * result through unchanged as this operation's result. start() builds the request with
 * QueryBuilder, registers the HTTP operation and a subscription to its first finish event, then
 * starts it.
 */
package com.pelranex.service.operation;

import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.logging.SCRATCHLogger;
import com.dralanor.scratch.core.operation.SCRATCHHttpOperation;
import com.dralanor.scratch.core.operation.SCRATCHOperationResult;
import com.dralanor.scratch.core.operation.SCRATCHShallowOperation;
import com.pelranex.api.overture.ProductHttpOperationFactory;
import com.pelranex.model.ProductPriceResponse;
import com.pelranex.model.querybuilder.QueryBuilder;

import java.util.List;

public class FetchProductPricesOvertureOperation extends SCRATCHShallowOperation<List<ProductPriceResponse>> {
    private static final String TAG = FetchProductPricesOvertureOperation.class.getName();

    /**
     * Set only in the constructor and read once in start() to build the request and the log line.
     */
    private List<String> productIds;
    private ProductHttpOperationFactory productHttpOperationFactory;
    private QueryBuilder queryBuilder;

    public FetchProductPricesOvertureOperation(List<String> productIds,
                                               ProductHttpOperationFactory productHttpOperationFactory,
                                               QueryBuilder queryBuilder) {
        this.productIds = productIds;
        this.productHttpOperationFactory = productHttpOperationFactory;
        this.queryBuilder = queryBuilder;
    }
    
    @Override
    public void start() {
        SCRATCHLogger.d(TAG, "Fetching prices for product ids " + productIds);
        // The whole id list goes into a single price request built by QueryBuilder.
        final SCRATCHHttpOperation operation = productHttpOperationFactory.getProductPrice(queryBuilder.buildProductPriceRequest(productIds));
        subscriptionManager.add(operation);

        subscriptionManager.add(operation.didFinishEvent().first().subscribe(
                new SCRATCHObservable.CallbackWithWeakParent
                        <SCRATCHOperationResult<List<ProductPriceResponse>>,
                                FetchProductPricesOvertureOperation>(this) {
                    @Override
                    protected void onEvent(SCRATCHObservable.Token token,
                                           SCRATCHOperationResult<List<ProductPriceResponse>> result,
                                           FetchProductPricesOvertureOperation mWeakParent) {
                        // dispatchResult forwards the finish result as-is, whether it is a success
                        // or a failure.
                        mWeakParent.dispatchResult(result);
                    }
                }));

        // Started after the finish subscription is registered, so its result cannot be missed.
        operation.start();
    }
}
