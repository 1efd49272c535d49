/*
 * Wraps a cart-removal operation: it starts the given operation and, only if it succeeds, removes
 * the named cart from the cart service's map. It then dispatches the wrapped result unchanged
 * whether it succeeded or failed.
 */
package com.pelranex.service.cart;

import com.dralanor.scratch.core.event.SCRATCHObservableNullSafeCallbackWithWeakParent;
import com.dralanor.scratch.core.operation.SCRATCHOperation;
import com.dralanor.scratch.core.operation.SCRATCHOperationResult;
import com.dralanor.scratch.core.operation.SCRATCHShallowOperation;

import javax.annotation.Nonnull;

class RemoveCartAndUpdateInternalStateOperation extends SCRATCHShallowOperation<Boolean> {
    @Nonnull
    private final String cartName;
    @Nonnull
    private final SCRATCHOperation<Boolean> operationToExecute;
    @Nonnull
    private final ShoppingListServiceImpl cartService;

    RemoveCartAndUpdateInternalStateOperation(@Nonnull String cartName, @Nonnull SCRATCHOperation<Boolean> operationToExecute, @Nonnull ShoppingListServiceImpl cartService) {
        this.cartName = cartName;
        this.operationToExecute = operationToExecute;
        this.cartService = cartService;
    }

    @Override
    public void start() {
        // Subscribing before start() ensures a result delivered while the operation is starting is
        // still handled.
        operationToExecute.didFinishEvent()
                .subscribe(new SCRATCHObservableNullSafeCallbackWithWeakParent<SCRATCHOperationResult<Boolean>, RemoveCartAndUpdateInternalStateOperation>(subscriptionManager, this) {
                    @Override
                    protected void onNonNullEvent(@Nonnull SCRATCHOperationResult<Boolean> result, @Nonnull RemoveCartAndUpdateInternalStateOperation parent) {
                        if (result.isSuccess()) {
                            // On failure the map is left alone, so the service still lists the
                            // cart.
                            parent.cartService.removeCartFromMap(parent.cartName);
                        }

                        // Dispatched after the map update, so anyone observing this operation's
                        // finish already sees the cart removed.
                        parent.dispatchResult(result);
                    }
                });
        operationToExecute.start();
    }
}
