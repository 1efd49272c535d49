/*
 * Builds a cart whose keywords replace those of the named shopping list; the operation itself
 * makes no save or server call. start reads the first value of shoppingList(cartName) and
 * dispatches the cart returned by CartUtil.getCartByReplacingKeywords as its success.
 */
package com.pelranex.service.operation;

import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.logging.SCRATCHLogger;
import com.dralanor.scratch.core.operation.SCRATCHShallowOperation;
import com.pelranex.model.Cart;
import com.pelranex.model.CartKeyword;
import com.pelranex.service.ShoppingListService;
import com.pelranex.util.CartUtil;

import java.util.List;

public class UpdateKeywordListOperation extends SCRATCHShallowOperation<Cart> {
    private static final String TAG = UpdateKeywordListOperation.class.getName();

    private final String cartName;
    private final List<CartKeyword> keywords;

    private final ShoppingListService shoppingListService;

    public UpdateKeywordListOperation(String cartName, List<CartKeyword> keywords, ShoppingListService shoppingListService) {
        this.cartName = cartName;
        this.keywords = keywords;
        this.shoppingListService = shoppingListService;
    }

    @Override
    public void start() {
        SCRATCHLogger.d(TAG, "Updating cart " + cartName + " with keywords " + keywords);

        // Only the first emission is used. If the list never emits, this operation never
        // completes, because there is no error path here.
        subscriptionManager.add(shoppingListService.shoppingList(cartName).first().subscribe(new SCRATCHObservable.CallbackWithWeakParent<Cart, UpdateKeywordListOperation>(this) {
            @Override
            protected void onEvent(SCRATCHObservable.Token token, Cart cart, UpdateKeywordListOperation callbackParent) {
                callbackParent.dispatchSuccess(CartUtil.getCartByReplacingKeywords(cart, callbackParent.keywords));
            }
        }));
    }
}
