/*
 * Builds a copy of the named shopping list with one keyword moved to a new index. It reads the
 * first cart emitted for that name and wraps it in a new CartImpl. When keywords exist, it
 * replaces the property bag with a copy whose keyword list has the keyword removed and reinserted.
 * The result is dispatched as a success; nothing is saved here.
 */
package com.pelranex.service.operation;

import com.dralanor.scratch.core.SCRATCHCollectionUtils;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.logging.SCRATCHLogger;
import com.dralanor.scratch.core.operation.SCRATCHShallowOperation;
import com.pelranex.model.Cart;
import com.pelranex.model.CartImpl;
import com.pelranex.model.CartKeyword;
import com.pelranex.service.ShoppingListService;

import java.util.ArrayList;
import java.util.List;

public class MoveKeywordAtNewPositionOperation extends SCRATCHShallowOperation<Cart> {
    private static final String TAG = MoveKeywordAtNewPositionOperation.class.getName();

    private final String cartName;
    private final CartKeyword keywordToMove;
    /**
     * Zero-based index into the list after the keyword has been removed. It must lie between 0 and
     * that list's size, or ArrayList.add throws IndexOutOfBoundsException.
     */
    private final int newPosition;
    private final ShoppingListService shoppingListService;

    public MoveKeywordAtNewPositionOperation(String cartName, CartKeyword keywordToMove, int newPosition, ShoppingListService shoppingListService) {
        this.cartName = cartName;
        this.keywordToMove = keywordToMove;
        this.newPosition = newPosition;
        this.shoppingListService = shoppingListService;
    }

    @Override
    public void start() {
        SCRATCHLogger.d(TAG, "Moving keywords " + this.keywordToMove.displayName() + " to position " + this.newPosition + " for cart " + this.cartName);

        subscriptionManager.add(shoppingListService.shoppingList(cartName).first().subscribe(new SCRATCHObservable.CallbackWithWeakParent<Cart, MoveKeywordAtNewPositionOperation>(this) {

            @Override
            protected void onEvent(SCRATCHObservable.Token token, Cart cart, MoveKeywordAtNewPositionOperation operation) {
                CartImpl cart_ = new CartImpl(cart);

                // Without a property bag or with no keywords there is nothing to reorder, so the
                // copied cart is returned unchanged.
                if (cart_.propertyBag() == null || !SCRATCHCollectionUtils.isNotEmpty(cart_.propertyBag().keywords())) {
                    dispatchSuccess(cart_);
                }
                else {
                    List<CartKeyword> newKeywordList = new ArrayList<>(cart_.propertyBag().keywords());
                    // remove uses equals and drops only the first match. Example: keywords [a, b,
                    // c] with a moved to 2 become [b, c], then [b, c, a]. If the keyword is
                    // absent, nothing is removed and it is still inserted, so the list grows by
                    // one.
                    newKeywordList.remove(operation.keywordToMove);
                    newKeywordList.add(operation.newPosition, operation.keywordToMove);

                    // A new bag is built from the old one and swapped in, instead of calling
                    // setKeywords on the bag the incoming cart holds.
                    CartImpl.CartPropertyBagImpl propertyBag = new CartImpl.CartPropertyBagImpl(cart_.propertyBag());
                    propertyBag.setKeywords(newKeywordList);
                    cart_.setPropertyBag(propertyBag);

                    operation.dispatchSuccess(cart_);
                }
            }
        }));
    }
}
