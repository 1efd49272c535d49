/*
 * Produces a priced, complete copy of the given cart. A null cart succeeds with null. A copy that
 * already has prices either succeeds as is or, when it lacks complete data, is replaced by a
 * freshly fetched cart detail. A copy without prices gets product prices fetched and merged into
 * it. Each child operation is registered in subscriptionManager, its first didFinishEvent is
 * observed through a weak-parent callback, and it is started only after subscribing. Each branch
 * ends in one dispatch, made either directly or from the child's result.
 */
package com.pelranex.service.operation.iga;

import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.logging.SCRATCHLogger;
import com.dralanor.scratch.core.operation.SCRATCHOperationResult;
import com.dralanor.scratch.core.operation.SCRATCHShallowOperation;
import com.pelranex.api.overture.ProductHttpOperationFactory;
import com.pelranex.config.ConfigurationService;
import com.pelranex.model.Cart;
import com.pelranex.model.CartImpl;
import com.pelranex.model.ProductPriceResponse;
import com.pelranex.model.querybuilder.QueryBuilder;
import com.pelranex.service.operation.FetchCartDetailOvertureOperation;
import com.pelranex.service.operation.FetchProductPricesOvertureOperation;
import com.pelranex.service.operation.impl.iga.CartOperationFactoryIGA;
import com.pelranex.util.CartUtil;

import java.util.List;

import javax.annotation.Nonnull;

public class CompleteCartWithPricesAndCompleteDataOvertureOperation extends SCRATCHShallowOperation<Cart> {
    private static final String TAG = CompleteCartWithPricesAndCompleteDataOvertureOperation.class.getName();

    /**
     * Source cart; start never changes it and works on a CartImpl copy instead.
     */
    private final Cart oldCart;
    private final ConfigurationService configurationService;
    private final CartOperationFactoryIGA cartOperationFactory;
    private final ProductHttpOperationFactory productHttpOperationFactory;
    private final QueryBuilder queryBuilder;

    public CompleteCartWithPricesAndCompleteDataOvertureOperation(Cart oldCart,
                                                                  ConfigurationService configurationService,
                                                                  CartOperationFactoryIGA cartOperationFactory,
                                                                  ProductHttpOperationFactory productHttpOperationFactory,
                                                                  QueryBuilder queryBuilder) {
        this.oldCart = oldCart;
        this.configurationService = configurationService;
        this.cartOperationFactory = cartOperationFactory;
        this.productHttpOperationFactory = productHttpOperationFactory;
        this.queryBuilder = queryBuilder;
    }

    @Override
    public void start() {
        // A missing cart counts as success with a null value rather than an error, so callers must
        // accept a null result.
        if (oldCart == null) {
            SCRATCHLogger.d(TAG, "No old cart.");
            dispatchSuccess(null);
            return;
        }
        SCRATCHLogger.d(TAG, "Starting completing cart with prices...");
        CartImpl cart = new CartImpl(oldCart);
        // Prices are set on the copy from the old cart, so the hasPrices check below reflects the
        // old cart's prices.
        cart.setPrices(oldCart.prices());
        if (cart.hasPrices()) {
            SCRATCHLogger.d(TAG, "Cart already has all its prices");
            // Completeness is judged against the configuration, so the same cart can pass or fail
            // depending on configurationService.
            if (cart.hasCompleteCart(configurationService)) {
                dispatchSuccess(cart);
            } else {
                SCRATCHLogger.d(TAG, "Missing cart complete data");
                // The fetched detail is looked up by the cart's name. Its success value replaces
                // the local copy entirely, so the prices checked above are not merged into it.
                FetchCartDetailOvertureOperation operation = new FetchCartDetailOvertureOperation(cart.name(), false, configurationService, cartOperationFactory);
                // Registering the child keeps it managed with this operation's other
                // subscriptions.
                subscriptionManager.add(operation);
                // The callback holds this operation weakly and receives it as param. first()
                // limits it to a single result.
                subscriptionManager.add(operation.didFinishEvent().first().subscribe(new SCRATCHObservable.CallbackWithWeakParent<SCRATCHOperationResult<Cart>, CompleteCartWithPricesAndCompleteDataOvertureOperation>(this) {
                    @Override
                    protected void onEvent(@Nonnull SCRATCHObservable.Token t, SCRATCHOperationResult<Cart> result, @Nonnull CompleteCartWithPricesAndCompleteDataOvertureOperation param) {
                        if (result.isSuccess()) {
                            param.dispatchSuccess(result.getSuccessValue());
                        } else {
                            param.dispatchErrors(result.getErrors());
                        }
                    }
                }));
                // Started only after the subscription exists, so its finish event has a listener.
                operation.start();
            }
        } else {
            // The cart has no prices, so the copy goes through the price fetch before it is
            // dispatched.
            fetchPrices(cart);
        }
    }

    /**
     * Fetches prices for every product in the cart and dispatches the cart with those prices
     * applied, or the fetch's errors.
     */
    private void fetchPrices(final Cart cart) {
        // The IDs come from the copy, which carries the old cart's contents and prices.
        List<String> productIds = CartUtil.extractProductIds(cart);
        FetchProductPricesOvertureOperation operation = new FetchProductPricesOvertureOperation(productIds, productHttpOperationFactory, queryBuilder);
        subscriptionManager.add(operation);
        subscriptionManager.add(operation.didFinishEvent().first().subscribe(new SCRATCHObservable.CallbackWithWeakParent<SCRATCHOperationResult<List<ProductPriceResponse>>, CompleteCartWithPricesAndCompleteDataOvertureOperation>(this) {
            @Override
            protected void onEvent(@Nonnull SCRATCHObservable.Token token, SCRATCHOperationResult<List<ProductPriceResponse>> result, @Nonnull CompleteCartWithPricesAndCompleteDataOvertureOperation operation) {
                if (result.isSuccess()) {
                    // The price responses are merged into the cart by CartUtil, and the cart it
                    // returns is what gets dispatched.
                    Cart updatedCart = CartUtil.updateCartWithPriceResponse(result.getSuccessValue(), cart);
                    operation.dispatchSuccess(updatedCart);
                } else {
                    // A failed price fetch fails this operation, unlike
                    // CompleteCartsWithPricesOvertureOperation, which falls back to the unpriced
                    // carts.
                    operation.dispatchErrors(result.getErrors());
                }
            }
        }));
        operation.start();
    }
}
