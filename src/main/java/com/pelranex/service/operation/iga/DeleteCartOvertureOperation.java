/*
 * Deletes a cart by name through the HTTP factory and maps the outcome to a Boolean: true when the
 * request succeeds, the request's errors otherwise. The HTTP operation is registered in
 * subscriptionManager, its first didFinishEvent is observed through a weak-parent callback, and it
 * is started only after that subscription exists.
 */
package com.pelranex.service.operation.iga;

import com.dralanor.scratch.core.event.SCRATCHObservableCallbackWithWeakParent;
import com.dralanor.scratch.core.logging.SCRATCHLogger;
import com.dralanor.scratch.core.operation.SCRATCHHttpOperation;
import com.dralanor.scratch.core.operation.SCRATCHOperationResult;
import com.dralanor.scratch.core.operation.SCRATCHShallowOperation;
import com.pelranex.api.overture.lists.CartHttpOperationFactory;

import javax.annotation.Nonnull;

public class DeleteCartOvertureOperation extends SCRATCHShallowOperation<Boolean> {
    private static final String TAG = DeleteCartOvertureOperation.class.getName();
    private final String cartName;
    private final CartHttpOperationFactory cartHttpOperationFactory;

    public DeleteCartOvertureOperation(String cartName, CartHttpOperationFactory cartHttpOperationFactory) {
        this.cartName = cartName;
        this.cartHttpOperationFactory = cartHttpOperationFactory;
    }

    @Override
    public void start() {
        SCRATCHLogger.d(TAG, "Deleting cart " + cartName + " from overture.");
        // The request yields Void, so a success carries no value and is turned into true below.
        SCRATCHHttpOperation<Void> operation = cartHttpOperationFactory.deleteCart(cartName);
        subscriptionManager.add(operation);
        // This callback type takes subscriptionManager along with the weak parent and receives the
        // parent as operation.
        subscriptionManager.add(operation.didFinishEvent().first().subscribe(new SCRATCHObservableCallbackWithWeakParent<SCRATCHOperationResult<Void>, DeleteCartOvertureOperation>(subscriptionManager, this) {
            @Override
            protected void onEvent(SCRATCHOperationResult<Void> result, @Nonnull DeleteCartOvertureOperation operation) {
                if (result.isSuccess()) {
                    operation.dispatchSuccess(true);
                } else {
                    operation.dispatchErrors(result.getErrors());
                }
            }
        }));
        // Started last, so the finish event already has its subscriber.
        operation.start();
    }
}
