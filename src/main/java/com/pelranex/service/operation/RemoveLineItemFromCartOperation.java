/*
 * Removes a product from the named shopping list. The first cart emitted for that name is copied
 * into a new CartImpl, and CartUtil builds the result with that product's line item removed. The
 * result is dispatched as a success carrying the cart CartUtil returns; nothing is saved here.
 */
package com.pelranex.service.operation;

import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.logging.SCRATCHLogger;
import com.dralanor.scratch.core.operation.SCRATCHShallowOperation;
import com.pelranex.model.Cart;
import com.pelranex.model.CartImpl;
import com.pelranex.service.ShoppingListService;
import com.pelranex.util.CartUtil;

import javax.annotation.Nonnull;

public class RemoveLineItemFromCartOperation extends SCRATCHShallowOperation<Cart> {
    private static final String TAG = RemoveLineItemFromCartOperation.class.getName();

    /**
     * productId identifies the line item to drop, and cartName selects which shopping list is
     * read.
     */
    private final String cartName, productId;
    private final ShoppingListService shoppingListService;

    public RemoveLineItemFromCartOperation(String cartName, String productId, ShoppingListService shoppingListService) {
        this.cartName = cartName;
        this.productId = productId;
        this.shoppingListService = shoppingListService;
    }

    @Override
    public void start() {
        SCRATCHLogger.d(TAG, "Removing product " + this.productId + " from cart " + this.cartName);

        subscriptionManager.add(shoppingListService.shoppingList(cartName).first().subscribe(new SCRATCHObservable.CallbackWithWeakParent<Cart, RemoveLineItemFromCartOperation>(this) {
            @Override
            protected void onEvent(@Nonnull SCRATCHObservable.Token token, Cart cart, @Nonnull RemoveLineItemFromCartOperation operation) {
                // CartUtil receives this copy, not the emitted cart itself.
                CartImpl cart_ = new CartImpl(cart);
                operation.dispatchSuccess(CartUtil.getCartByRemovingProductItem(operation.productId, cart_));
            }
        }));
    }
}
