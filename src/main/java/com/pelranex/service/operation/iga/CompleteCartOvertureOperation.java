/*
 * Completes a single cart in up to two steps. start runs InjectFloorPlansToShoppingListsOperation
 * on a one-element list, copies the first returned cart and stamps its last-modified value with
 * the current date formatted by dateFormatter. That copy is dispatched directly or goes to
 * fetchPrices, which gets prices for the cart's product ids through
 * FetchProductPricesOvertureOperation. fetchPrices merges them in with
 * CartUtil.updateCartsWithPriceResponse. A price fetch failure dispatches its errors. Each child
 * operation and its subscription are added to subscriptionManager.
 */
package com.pelranex.service.operation.iga;

import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.logging.SCRATCHLogger;
import com.dralanor.scratch.core.operation.SCRATCHOperationResult;
import com.dralanor.scratch.core.operation.SCRATCHShallowOperation;
import com.pelranex.api.overture.ProductHttpOperationFactory;
import com.pelranex.model.Cart;
import com.pelranex.model.CartImpl;
import com.pelranex.model.ProductPriceResponse;
import com.pelranex.model.querybuilder.QueryBuilder;
import com.pelranex.service.CategoryService;
import com.pelranex.service.DateFormatter;
import com.pelranex.service.operation.FetchProductPricesOvertureOperation;
import com.pelranex.service.operation.InjectFloorPlansToShoppingListsOperation;
import com.pelranex.util.CartUtil;

import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Produces the completed Cart. It is always a new CartImpl copy carrying a fresh last-modified
 * value, never the input object.
 */
public class CompleteCartOvertureOperation extends SCRATCHShallowOperation<Cart> {
    private static final String TAG = CompleteCartOvertureOperation.class.getName();

    /**
     * The cart given to the constructor. It is wrapped in a list for floor plan injection, and
     * start reads its hasPrices flag.
     */
    private final Cart cart;
    private final CategoryService categoryService;
    private final DateFormatter dateFormatter;
    private final ProductHttpOperationFactory productHttpOperationFactory;
    private final QueryBuilder queryBuilder;

    public CompleteCartOvertureOperation(Cart cart, CategoryService categoryService, DateFormatter dateFormatter, ProductHttpOperationFactory productHttpOperationFactory, QueryBuilder queryBuilder) {
        this.cart = cart;
        this.categoryService = categoryService;
        this.dateFormatter = dateFormatter;
        this.productHttpOperationFactory = productHttpOperationFactory;
        this.queryBuilder = queryBuilder;
    }

    @Override
    public void start() {
        // The injection operation works on lists, so the single cart is wrapped with
        // Collections.singletonList.
        InjectFloorPlansToShoppingListsOperation injectFloorPlansToShoppingListsOperation = new InjectFloorPlansToShoppingListsOperation(Collections.singletonList(cart), categoryService);
        subscriptionManager.add(injectFloorPlansToShoppingListsOperation);
        subscriptionManager.add(injectFloorPlansToShoppingListsOperation.didFinishEvent()
                .first()
                .subscribe(new SCRATCHObservable.CallbackWithWeakParent<SCRATCHOperationResult<List<Cart>>, CompleteCartOvertureOperation>(this) {
                    @Override
                    protected void onEvent(SCRATCHObservable.Token token, SCRATCHOperationResult<List<Cart>> listSCRATCHOperationResult, CompleteCartOvertureOperation parent) {
                        // Relies on the injection result being a success that holds at least one
                        // cart. The first element is the completed version of the input.
                        Cart completedCart = listSCRATCHOperationResult.getSuccessValue().get(0);
                        CartImpl result = new CartImpl(completedCart);
                        // The last-modified value is set to the time of completion, not the time
                        // the cart was changed.
                        result.setLastModified(parent.dateFormatter.formatDate(new Date()));
                        // This check reads the constructor's cart, not the completed copy, to
                        // decide whether a price fetch is needed.
                        if (cart.hasPrices()) {
                            SCRATCHLogger.d(TAG, "Cart already has all its prices");
                            parent.dispatchSuccess(result);
                        } else {
                            parent.fetchPrices(result);
                        }
                    }
                }));
        injectFloorPlansToShoppingListsOperation.start();
    }

    /**
     * The parameter shadows the field. Inside this method and its callback, cart is the stamped
     * copy built in start.
     */
    private void fetchPrices(Cart cart) {
        // Prices are requested for the product ids that CartUtil finds in the cart. The fetch step
        // knows nothing else about the cart.
        List<String> productIds = CartUtil.extractProductIds(cart);
        FetchProductPricesOvertureOperation fetchProductPricesOvertureOperation = new FetchProductPricesOvertureOperation(productIds, productHttpOperationFactory, queryBuilder);
        subscriptionManager.add(fetchProductPricesOvertureOperation);
        subscriptionManager.add(fetchProductPricesOvertureOperation.didFinishEvent()
                .first()
                .subscribe(new SCRATCHObservable.CallbackWithWeakParent<SCRATCHOperationResult<List<ProductPriceResponse>>, CompleteCartOvertureOperation>(this) {
                    @Override
                    protected void onEvent(SCRATCHObservable.Token token, SCRATCHOperationResult<List<ProductPriceResponse>> listSCRATCHOperationResult, CompleteCartOvertureOperation parent) {
                        if (listSCRATCHOperationResult.isSuccess()) {
                            // The helper works on lists, so the single cart is wrapped again and
                            // taken back out with get(0).
                            List<Cart> carts = Collections.singletonList(cart);
                            carts = CartUtil.updateCartsWithPriceResponse(listSCRATCHOperationResult.getSuccessValue(), carts);
                            carts = CartUtil.updateCartsWithPriceResponse(listSCRATCHOperationResult.getSuccessValue(), carts);
                            parent.dispatchSuccess(carts.get(0));
                        } else {
                            // On failure the cart itself is not dispatched. Only the price fetch
                            // errors reach the caller.
                            parent.dispatchErrors(listSCRATCHOperationResult.getErrors());
                        }
                    }
                }));
        // Subscribing before start means a result emitted during start is not missed.
        fetchProductPricesOvertureOperation.start();
    }
}
