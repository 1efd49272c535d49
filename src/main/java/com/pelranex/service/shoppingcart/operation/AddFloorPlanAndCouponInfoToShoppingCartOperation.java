/*
 * Runs as one step of a cart chain, so setCart must be called before start. start builds a promise
 * chain in which the cart produced by the floor-plan operation feeds the coupon operation, both
 * made by the factory. The outcome of that chain is then forwarded to this operation.
 */
package com.pelranex.service.shoppingcart.operation;

import com.dralanor.scratch.core.event.SCRATCHFunction;
import com.dralanor.scratch.core.event.SCRATCHPromise;
import com.dralanor.scratch.core.event.SCRATCHPromiseHelpers;
import com.dralanor.scratch.core.operation.SCRATCHShallowOperation;
import com.pelranex.model.Cart;
import com.pelranex.service.shoppingcart.CartSerialOperation;
import com.pelranex.service.shoppingcart.ShoppingCartOperationFactory;

import javax.annotation.Nullable;

/**
 * Completes a cart fetched from the server: first the floor plans of its products, then the
 * information of its active coupon. Fails with the first step that fails.
 */
public class AddFloorPlanAndCouponInfoToShoppingCartOperation extends SCRATCHShallowOperation<Cart> implements CartSerialOperation {

    private final ShoppingCartOperationFactory operationFactory;

    /**
     * Null until setCart; start refuses to run without it.
     */
    @Nullable
    private Cart cart;

    public AddFloorPlanAndCouponInfoToShoppingCartOperation(ShoppingCartOperationFactory operationFactory) {
        this.operationFactory = operationFactory;
    }

    @Override
    public void setCart(Cart cart) {
        this.cart = cart;
    }

    @Override
    public void start() {
        if (cart == null) {
            throw new IllegalStateException(getClass().getName() + " started before setting its cart");
        }
        // The first step works on the cart given through setCart.
        final SCRATCHPromise<Cart> completedCart = SCRATCHPromiseHelpers.startOperationAndGetPromise(operationFactory.makeInjectFloorPlanOperation(cart), subscriptionManager)
                .onSuccessReturn(new SCRATCHFunction<Cart, SCRATCHPromise<Cart>>() {
                    @Override
                    public SCRATCHPromise<Cart> apply(Cart cartWithFloorPlans) {
                        // Runs only after the first step succeeds, and gets the cart that step
                        // produced rather than the one set through setCart.
                        return SCRATCHPromiseHelpers.startOperationAndGetPromise(operationFactory.makeCompleteCartWithActiveCoupon(cartWithFloorPlans), subscriptionManager);
                    }
                });
        // The second step's cart, or the first failure, becomes this operation's result.
        SCRATCHPromiseHelpers.forwardPromiseToShallowOperation(completedCart, this, subscriptionManager);
    }
}
