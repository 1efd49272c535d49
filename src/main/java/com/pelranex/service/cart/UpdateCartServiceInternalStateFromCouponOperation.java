/*
 * Wraps a coupon operation so that a successful coupon result also updates the shopping list
 * service's cart map. The cart is taken from the coupon result and merged in by name, replacing
 * any cart with the same name.
 */
package com.pelranex.service.cart;

import com.dralanor.scratch.core.event.SCRATCHObservableNullSafeCallbackWithWeakParent;
import com.dralanor.scratch.core.operation.SCRATCHOperation;
import com.dralanor.scratch.core.operation.SCRATCHOperationResult;
import com.pelranex.service.coupon.CouponOperationResult;
import com.pelranex.service.operation.Operation;

import javax.annotation.Nonnull;

class UpdateCartServiceInternalStateFromCouponOperation extends Operation<CouponOperationResult> {
    @Nonnull
    private final ShoppingListServiceImpl cartService;
    @Nonnull
    private final SCRATCHOperation<CouponOperationResult> operationToExecute;

    UpdateCartServiceInternalStateFromCouponOperation(@Nonnull SCRATCHOperation<CouponOperationResult> operationToExecute, @Nonnull ShoppingListServiceImpl cartService) {
        this.operationToExecute = operationToExecute;
        this.cartService = cartService;
    }

    @Override
    protected void internalRun() {
        // The subscription is made before start is called, so a result delivered during start is
        // not missed. Null events are skipped by the callback type.
        this.operationToExecute.didFinishEvent().subscribe(new SCRATCHObservableNullSafeCallbackWithWeakParent<SCRATCHOperationResult<CouponOperationResult>, UpdateCartServiceInternalStateFromCouponOperation>(this.subscriptionManager, this) {
            @Override
            protected void onNonNullEvent(@Nonnull SCRATCHOperationResult<CouponOperationResult> event, @Nonnull UpdateCartServiceInternalStateFromCouponOperation parent) {
                if (event.isSuccess()) {
                    // The merge happens before dispatchResult. Listeners of this operation
                    // therefore see the updated map when they receive the result.
                    parent.cartService.addOrUpdateCartInMap(event.getSuccessValue().getCart());
                }
                // Failures skip the merge but are still dispatched with their errors.
                parent.dispatchResult(event);
            }
        });
        this.operationToExecute.start();
    }
}
