/*
 * Runs a cart-changing operation and then completes the cart it returns, finishing with either
 * that operation's errors or the completion step's result. start reads the first cart emitted for
 * cartName and keeps it as the cart before the change. It then subscribes to the update
 * operation's finish event and only afterwards starts it. On success,
 * mergeFloorPlansAndCompleteCartData merges floor plan orders between that earlier cart and a new
 * CartImpl built from the updated cart, then runs a
 * CompleteCartWithPricesAndCompleteDataOvertureOperation whose result is dispatched as is. Each
 * inner operation and subscription is added to subscriptionManager, so they are held together with
 * this operation.
 */
package com.pelranex.service.operation.iga;

import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.logging.SCRATCHLogger;
import com.dralanor.scratch.core.operation.SCRATCHOperation;
import com.dralanor.scratch.core.operation.SCRATCHOperationResult;
import com.dralanor.scratch.core.operation.SCRATCHShallowOperation;
import com.pelranex.api.overture.ProductHttpOperationFactory;
import com.pelranex.config.ConfigurationService;
import com.pelranex.model.Cart;
import com.pelranex.model.CartImpl;
import com.pelranex.model.querybuilder.QueryBuilder;
import com.pelranex.service.ShoppingListService;
import com.pelranex.service.operation.impl.iga.CartOperationFactoryIGA;
import com.pelranex.util.CartUtil;

import javax.annotation.Nonnull;

public class UpdateAndCompleteCartIGAOperation extends SCRATCHShallowOperation<Cart> {

    private static final String TAG = UpdateAndCompleteCartIGAOperation.class.getName();

    /**
     * Operation supplied by the caller. It is started only once the cart before the change has
     * been read, and its result decides between dispatching errors and completing the cart.
     */
    private final SCRATCHOperation<Cart> updateOperation;

    /**
     * Name used to read the cart from the shopping list service before the update runs.
     */
    private final String cartName;

    private final ConfigurationService configurationService;
    private final ProductHttpOperationFactory productHttpOperationFactory;
    private final QueryBuilder queryBuilder;
    private final ShoppingListService shoppingListService;
    private final CartOperationFactoryIGA cartOperationFactory;

    public UpdateAndCompleteCartIGAOperation(@Nonnull SCRATCHOperation<Cart> operation,
                                            String cartName,
                                            ConfigurationService configurationService,
                                            CartOperationFactoryIGA cartOperationFactory,
                                            ProductHttpOperationFactory productHttpOperationFactory,
                                            QueryBuilder queryBuilder,
                                            ShoppingListService shoppingListService) {
        this.updateOperation = operation;
        this.cartName = cartName;
        this.configurationService = configurationService;
        this.cartOperationFactory = cartOperationFactory;
        this.productHttpOperationFactory = productHttpOperationFactory;
        this.queryBuilder = queryBuilder;
        this.shoppingListService = shoppingListService;
    }

    @Override
    public void start() {
        // Only the first emitted cart is taken, so later emissions of this list, including ones
        // caused by the update itself, do not restart the flow. The callback reaches this
        // operation through its owner parameter rather than by capturing this.
        subscriptionManager.add(shoppingListService.shoppingList(cartName).first().subscribe(new SCRATCHObservable.CallbackWithWeakParent<Cart, UpdateAndCompleteCartIGAOperation>(this) {
            @Override
            protected void onEvent(@Nonnull SCRATCHObservable.Token token,
                                   Cart oldCart,
                                   @Nonnull UpdateAndCompleteCartIGAOperation operation) {
                // Registering the update operation here puts it in the same subscription manager
                // as this operation's own subscriptions.
                operation.subscriptionManager.add(operation.updateOperation);

                // The finish-event subscription is made before start is called below, so the
                // subscription already exists by the time the update operation can finish.
                operation.subscriptionManager.add(operation.updateOperation.didFinishEvent().first().subscribe(new SCRATCHObservable.CallbackWithWeakParent<SCRATCHOperationResult<Cart>, UpdateAndCompleteCartIGAOperation>(operation) {
                    @Override
                    protected void onEvent(@Nonnull SCRATCHObservable.Token token,
                                           SCRATCHOperationResult<Cart> result,
                                           @Nonnull UpdateAndCompleteCartIGAOperation owner) {
                        // oldCart comes from the enclosing callback, so the merge pairs the cart
                        // as it was before the update with the cart the update returned.
                        if (result.isSuccess()) {
                            owner.mergeFloorPlansAndCompleteCartData(oldCart, result.getSuccessValue());
                        } else {
                            // A failed update ends this operation with the update's own errors,
                            // and no completion step runs.
                            owner.dispatchErrors(result.getErrors());
                        }
                    }
                }));

                operation.updateOperation.start();
            }
        }));
    }

    private void mergeFloorPlansAndCompleteCartData(Cart cart, Cart newCart) {
        SCRATCHLogger.d(TAG, "Merging floor plans...");
        // The merge writes into this new CartImpl rather than into newCart as passed, and this
        // object is what the completion step receives.
        CartImpl mergedCart = new CartImpl(newCart);
        CartUtil.mergeCartsFloorPlanOrders(cart, mergedCart);

        CompleteCartWithPricesAndCompleteDataOvertureOperation operation =
        new CompleteCartWithPricesAndCompleteDataOvertureOperation(mergedCart,
                configurationService,
                cartOperationFactory,
                productHttpOperationFactory,
                queryBuilder);

        subscriptionManager.add(operation);

        subscriptionManager.add(operation.didFinishEvent().first().subscribe(new SCRATCHObservable.CallbackWithWeakParent<SCRATCHOperationResult<Cart>, UpdateAndCompleteCartIGAOperation>(this) {
            @Override
            protected void onEvent(@Nonnull SCRATCHObservable.Token token,
                                   SCRATCHOperationResult<Cart> result,
                                   @Nonnull UpdateAndCompleteCartIGAOperation operation) {
                // The completion result is forwarded unchanged, so a completion failure becomes
                // this operation's failure even though the update succeeded.
                operation.dispatchResult(result);
            }
        }));

        // Started only after the finish subscription above is in place, for the same reason as in
        // start.
        operation.start();
    }
}
