/*
 * Chains two asynchronous steps: it takes the first cart the shopping cart service emits, hands
 * that cart to the supplied serial operation, then starts that operation and uses its outcome as
 * its own result. The cart fetch and the chained operation both run under the same
 * subscriptionManager, so disposing it covers the whole chain.
 */
package com.pelranex.service.operation;

import com.dralanor.scratch.core.event.SCRATCHFunction;
import com.dralanor.scratch.core.event.SCRATCHPromise;
import com.dralanor.scratch.core.event.SCRATCHPromiseHelpers;
import com.dralanor.scratch.core.operation.SCRATCHShallowOperation;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.model.Cart;
import com.pelranex.service.shoppingcart.CartSerialOperation;
import com.pelranex.service.shoppingcart.ShoppingCartService;

/**
 * Retrieves the user's shopping cart, then executes the provided {@link CartSerialOperation operation}
 * with it and forwards that operation's result.
 */
@FieldsAndParametersAreNonnullByDefault
public class GetLatestShoppingCartOperation extends SCRATCHShallowOperation<Cart> {
    /**
     * This operation is given the fetched cart through setCart just before it is started.
     */
    private final CartSerialOperation nextOperation;
    private final ShoppingCartService shoppingCartService;

    public GetLatestShoppingCartOperation(CartSerialOperation nextOperation, ShoppingCartService shoppingCartService) {
        this.nextOperation = nextOperation;
        this.shoppingCartService = shoppingCartService;
    }

    @Override
    public void start() {
        SCRATCHPromise<Cart> cartPromise = SCRATCHPromise.fromSingle(shoppingCartService.shoppingCart().first())
            .onSuccessReturn(executeNextOperationWithCart());

        // Success or error of the combined promise becomes this operation's result, including an
        // error raised by the chained operation.
        SCRATCHPromiseHelpers.forwardPromiseToShallowOperation(cartPromise, this, subscriptionManager);
    }

    private SCRATCHFunction<Cart, SCRATCHPromise<Cart>> executeNextOperationWithCart() {
        return new SCRATCHFunction<Cart, SCRATCHPromise<Cart>>() {
            @Override
            public SCRATCHPromise<Cart> apply(Cart cart) {
                // The cart is set before starting, so the chained operation already holds the cart
                // when it runs on the next line.
                nextOperation.setCart(cart);
                return SCRATCHPromiseHelpers.startOperationAndGetPromise(nextOperation, subscriptionManager);
            }
        };
    }
}
