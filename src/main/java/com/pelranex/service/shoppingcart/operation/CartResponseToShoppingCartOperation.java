/*
 * Turns an operation that yields a CartResponse into one that yields a Cart. On run it adds the
 * wrapped operation to subscriptionManager, listens for its finish event and starts it. On success
 * it passes on only the cart from the response; otherwise it passes on the errors.
 */
package com.pelranex.service.shoppingcart.operation;

import com.dralanor.scratch.core.event.SCRATCHConsumer2;
import com.dralanor.scratch.core.operation.SCRATCHOperation;
import com.dralanor.scratch.core.operation.SCRATCHOperationResult;
import com.pelranex.model.Cart;
import com.pelranex.model.CartResponse;
import com.pelranex.service.operation.Operation;

public class CartResponseToShoppingCartOperation extends Operation<Cart> {
    private final SCRATCHOperation<CartResponse> cartResponseOperation;

    public CartResponseToShoppingCartOperation(SCRATCHOperation<CartResponse> cartResponseOperation) {
        this.cartResponseOperation = cartResponseOperation;
    }

    @Override
    protected void internalRun() {
        // The wrapped operation is added to subscriptionManager first, before the finish
        // subscription made on the next line.
        subscriptionManager.add(cartResponseOperation);

        cartResponseOperation.didFinishEvent().subscribe(subscriptionManager, this, new SCRATCHConsumer2<SCRATCHOperationResult<CartResponse>, CartResponseToShoppingCartOperation>(){

            @Override
            public void accept(SCRATCHOperationResult<CartResponse> cartResponseResult, CartResponseToShoppingCartOperation cartResponseToShoppingCartOperation) {
                // Any result that is not a success takes the else branch, and its getErrors() list
                // is forwarded as is.
                if (cartResponseResult.isSuccess()) {
                    cartResponseToShoppingCartOperation.dispatchSuccess(cartResponseResult.getSuccessValue().cart());
                }
                else {
                    cartResponseToShoppingCartOperation.dispatchOperationResultWithErrors(cartResponseResult.getErrors());
                }
            }
        });

        // Started only after the listener is attached.
        cartResponseOperation.start();
    }
}
