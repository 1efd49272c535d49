/*
 * Fetches every cart, then loads full details for the shopping cart and updates the cart service
 * through a nested update operation. It completes with the list of carts, where the detailed
 * shopping cart replaces the summary versions. Control runs start() → handleListResult →
 * loadDefaultCartDetail. A failed fetch passes its result straight through. When the list has no
 * shopping cart, the original result is passed through, and a failure while loading details is
 * passed on as errors.
 */
package com.pelranex.service.cart;

import com.annimon.stream.Stream;
import com.annimon.stream.function.Function;
import com.annimon.stream.function.Predicate;
import com.dralanor.scratch.core.SCRATCHCollectionUtils;
import com.dralanor.scratch.core.event.SCRATCHConsumer2;
import com.dralanor.scratch.core.event.SCRATCHObservableCallbackWithWeakParent;
import com.dralanor.scratch.core.logging.SCRATCHLogger;
import com.dralanor.scratch.core.operation.SCRATCHOperation;
import com.dralanor.scratch.core.operation.SCRATCHOperationResult;
import com.dralanor.scratch.core.operation.SCRATCHOperationResultResponse;
import com.dralanor.scratch.core.operation.SCRATCHShallowOperation;
import com.pelranex.model.Cart;
import com.pelranex.operation.OperationKeepAlive;
import com.pelranex.service.operation.CartOperationFactory;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

class FetchAllCartsAndUpdateInternalStateOperation extends SCRATCHShallowOperation<List<Cart>> {

    private static final String TAG = "CartDebug";

    @Nonnull
    private final SCRATCHOperation<List<Cart>> fetchCartsOperation;
    @Nonnull
    private final CartOperationFactory cartOperationFactory;
    @Nonnull
    private final ShoppingListServiceImpl cartService;

    FetchAllCartsAndUpdateInternalStateOperation(@Nonnull SCRATCHOperation<List<Cart>> fetchCartsOperation,
                                                 @Nonnull CartOperationFactory cartOperationFactory,
                                                 @Nonnull ShoppingListServiceImpl cartService) {
        this.fetchCartsOperation = fetchCartsOperation;
        this.cartOperationFactory = cartOperationFactory;
        this.cartService = cartService;
    }

    @Override
    public void start() {
        // Subscribing before starting the fetch means a result delivered while start() is still
        // running is not missed.
        fetchCartsOperation.didFinishEvent()
                .subscribe(subscriptionManager, this, new SCRATCHConsumer2<SCRATCHOperationResult<List<Cart>>, FetchAllCartsAndUpdateInternalStateOperation>() {
                    @Override
                    public void accept(SCRATCHOperationResult<List<Cart>> result, FetchAllCartsAndUpdateInternalStateOperation operation) {
                        operation.handleListResult(result);
                    }
                });

        fetchCartsOperation.start();
    }

    private void handleListResult(SCRATCHOperationResult<List<Cart>> result) {
        if (result.isSuccess()) {
            // Works on its own copy so the changes below never alter the list held by the fetch
            // result.
            final List<Cart> carts = new ArrayList<>(result.getSuccessValue());
            // The log shows "Shopping cart" for shopping carts and each other cart's display name,
            // leaving out carts without a property bag.
            SCRATCHLogger.i(TAG, "Loaded the carts with name " + Stream.of(SCRATCHCollectionUtils.safeIterable(carts)).map(cartsToCartNames()).withoutNulls().toList());
            final Cart defaultCart = extractDefaultCartName(carts);
            loadDefaultCartDetail(result, defaultCart, carts);
        } else {
            SCRATCHLogger.i(TAG, "failed loading carts");
            // The failed fetch result is dispatched unchanged, so callers see the original errors.
            dispatchResult(result);
        }
    }

    /**
     * Maps a cart to its log label, returning null when neither label applies so withoutNulls()
     * can drop it.
     */
    private Function<Cart, String> cartsToCartNames() {
        return new Function<Cart, String>() {
            @Override
            public String apply(Cart cart) {
                if (cart.isShoppingCart()) {
                    return "Shopping cart";
                } else if (cart.propertyBag() != null) {
                    return cart.propertyBag().displayName();
                }
                return null;
            }
        };
    }

    /**
     * With a shopping cart, builds a fetch-detail operation, wraps it so the service's internal
     * state is updated, and finishes with the merged list. With no shopping cart, it dispatches
     * the original fetch result instead.
     */
    private void loadDefaultCartDetail(final @Nonnull SCRATCHOperationResult<List<Cart>> result, @Nullable final Cart cart, final List<Cart> carts) {
        if (cart != null) {
            SCRATCHLogger.i(TAG, "loading details for " + cart.name());
            final SCRATCHOperation<Cart> fetchCartOperation = cartOperationFactory.makeFetchCartOperation(cart);
            final UpdateCartServiceInternalStateOperation updateStateOperation = new UpdateCartServiceInternalStateOperation(fetchCartOperation, cartService);
            // Paired with the operationDone() call made once the nested result has been handled.
            final OperationKeepAlive keepAlive = new OperationKeepAlive(updateStateOperation);

            // Subscribed before updateStateOperation.start(), for the same reason as the fetch
            // subscription.
            updateStateOperation.didFinishEvent()
                    .subscribe(new SCRATCHObservableCallbackWithWeakParent<SCRATCHOperationResult<Cart>, FetchAllCartsAndUpdateInternalStateOperation>(subscriptionManager, this) {
                        @Override
                        protected void onEvent(SCRATCHOperationResult<Cart> result, @Nonnull FetchAllCartsAndUpdateInternalStateOperation parent) {
                            if (result.isSuccess()) {
                                SCRATCHLogger.i(TAG, "loadDefaultCartDetail success loading details for: " + result.getSuccessValue().name() + " count: " + result.getSuccessValue().itemCount());
                                // Drops every shopping cart from the fetched list and appends the
                                // detailed one at the end. For example, [list A, shopping cart S,
                                // list B] becomes [A, B, S with details].
                                final List<Cart> newCarts = Stream.of(carts)
                                        .filter(new Predicate<Cart>() {
                                            @Override
                                            public boolean test(Cart otherCart) {
                                                return !otherCart.isShoppingCart();
                                            }
                                        }).toList();
                                newCarts.add(result.getSuccessValue());
                                parent.dispatchResult(SCRATCHOperationResultResponse.createSuccessful(newCarts));
                            } else {
                                SCRATCHLogger.i(TAG, "faile d loading details " + result.getErrors());
                                // Only the errors are forwarded; the cart list fetched earlier is
                                // not returned on this path.
                                parent.dispatchErrors(result.getErrors());
                            }
                            // Runs on both success and failure, so the keep-alive is always
                            // released once this callback fires.
                            keepAlive.operationDone();
                        }
                    });

            updateStateOperation.start();
        } else {
            // The successful result is dispatched as is, with the complete fetched list.
            SCRATCHLogger.i(TAG, "could not find details to load in " + result);
            dispatchResult(result);
        }
    }

    /**
     * Returns the first cart for which isShoppingCart() is true, or null if no cart matches; later
     * shopping carts are ignored here.
     */
    private Cart extractDefaultCartName(List<Cart> cartIdList) {
        for (Cart defaultShoppingCart : SCRATCHCollectionUtils.nullSafe(cartIdList)) {
            if (defaultShoppingCart.isShoppingCart()) {
                return defaultShoppingCart;
            }
        }

        return null;
    }
}
