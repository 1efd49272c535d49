/*
 * Resolves to the first cart that ShoppingListService.shoppingList emits for the given name and
 * dispatches it as success. Nothing in this class dispatches an error.
 */
package com.pelranex.service.operation;

import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.operation.SCRATCHShallowOperation;
import com.pelranex.model.Cart;
import com.pelranex.service.ShoppingListService;

public class GetCartByNameVoidOperation extends SCRATCHShallowOperation<Cart> {

    private final String cartName;
    private final ShoppingListService shoppingListService;

    public GetCartByNameVoidOperation(String cartName, ShoppingListService shoppingListService) {
        this.cartName = cartName;
        this.shoppingListService = shoppingListService;
    }

    @Override
    public void start() {
        // first() keeps only one emission, so later changes to the named cart do not reach this
        // operation.
        subscriptionManager.add(shoppingListService.shoppingList(cartName).first().subscribe(
                new SCRATCHObservable.CallbackWithWeakParent<Cart, GetCartByNameVoidOperation>(this) {
                    @Override
                    protected void onEvent(SCRATCHObservable.Token token, Cart cart, GetCartByNameVoidOperation getCartByNameVoidOperation) {
                        getCartByNameVoidOperation.dispatchSuccess(cart);
                    }
                }));
    }
}
