/*
 * Wraps a cart operation so that a successful result is merged into the shopping list service's
 * cart map before the result is passed on. It overrides start directly rather than using a run
 * hook.
 */
package com.pelranex.service.cart;

import com.dralanor.scratch.core.event.SCRATCHObservableNullSafeCallbackWithWeakParent;
import com.dralanor.scratch.core.logging.SCRATCHLogger;
import com.dralanor.scratch.core.operation.SCRATCHOperation;
import com.dralanor.scratch.core.operation.SCRATCHOperationResult;
import com.dralanor.scratch.core.operation.SCRATCHShallowOperation;
import com.pelranex.model.Cart;

import javax.annotation.Nonnull;

class UpdateCartServiceInternalStateOperation extends SCRATCHShallowOperation<Cart> {
    private static final String TAG = "CartDebug";
    @Nonnull
    private final ShoppingListServiceImpl cartService;
    @Nonnull
    private final SCRATCHOperation<Cart> operationToExecute;

    UpdateCartServiceInternalStateOperation(@Nonnull SCRATCHOperation<Cart> operationToExecute, @Nonnull ShoppingListServiceImpl cartService) {
        this.operationToExecute = operationToExecute;
        this.cartService = cartService;
    }

    @Override
    public void start() {
        // The finish listener is attached before the wrapped operation starts, so a result
        // produced during start is still caught.
        this.operationToExecute.didFinishEvent().subscribe(new SCRATCHObservableNullSafeCallbackWithWeakParent<SCRATCHOperationResult<Cart>, UpdateCartServiceInternalStateOperation>(this.subscriptionManager, this) {
            @Override
            protected void onNonNullEvent(@Nonnull SCRATCHOperationResult<Cart> event, @Nonnull UpdateCartServiceInternalStateOperation parent) {
                if (event.isSuccess()) {
                    SCRATCHLogger.i(UpdateCartServiceInternalStateOperation.TAG, "Calling addOrUpdateCartInMap after executing " + UpdateCartServiceInternalStateOperation.this.operationToExecute);
                    // Merging first means anyone listening on this operation's finish event, such
                    // as callers of executeUpdatingCartOperation, sees the map already updated.
                    parent.cartService.addOrUpdateCartInMap(event.getSuccessValue());
                }
                // Failed results are dispatched unchanged, and the map is left as it was.
                parent.dispatchResult(event);
            }
        });
        this.operationToExecute.start();
    }
}
