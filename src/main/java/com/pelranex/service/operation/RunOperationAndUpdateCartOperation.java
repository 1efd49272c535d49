/*
 * Runs a cart-producing operation and, on success, feeds its cart to an update operation built by
 * the factory; that update's result becomes this operation's result. If the first operation fails,
 * its error is reported and no update operation is made.
 */
package com.pelranex.service.operation;

import com.dralanor.scratch.core.event.SCRATCHConsumer;
import com.dralanor.scratch.core.event.SCRATCHPromiseHelpers;
import com.dralanor.scratch.core.operation.SCRATCHOperation;
import com.dralanor.scratch.core.operation.SCRATCHOperationError;
import com.pelranex.model.Cart;

public class RunOperationAndUpdateCartOperation extends ComposableOperation<Cart> {
    /**
     * Must yield the cart that is then passed to the update step.
     */
    private final SCRATCHOperation<Cart> operationToRun;
    private final UpdateCartOperationFactory updateCartOperationFactory;

    public RunOperationAndUpdateCartOperation(SCRATCHOperation<Cart> operationToRun,
                                              UpdateCartOperationFactory updateCartOperationFactory) {
        this.operationToRun = operationToRun;
        this.updateCartOperationFactory = updateCartOperationFactory;
    }

    @Override
    protected void internalRun() {
        SCRATCHPromiseHelpers.startOperationAndGetPromise(operationToRun, subscriptionManager)
                             .then(handleSuccess(), handleError());
    }

    private SCRATCHConsumer<SCRATCHOperationError> handleError() {
        return new SCRATCHConsumer<SCRATCHOperationError>() {
            @Override
            public void accept(SCRATCHOperationError operationError) {
                // The update step is skipped, and the first operation's error is reported as it
                // is.
                dispatchOperationResultWithError(operationError);
            }
        };
    }

    private SCRATCHConsumer<Cart> handleSuccess() {
        return new SCRATCHConsumer<Cart>() {
            @Override
            public void accept(Cart cart) {
                // The update operation can only be built once a cart exists, because it needs that
                // cart. dispatchComposedOperationResult then hands over its outcome.
                SCRATCHOperation<Cart> updateCartOperation =
                        updateCartOperationFactory.makeUpdateCartOperation(cart);
                dispatchComposedOperationResult(updateCartOperation);
            }
        };
    }
}
