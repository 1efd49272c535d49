/*
 * Produces a copy of the named shopping list with one keyword removed, matched by display name.
 * The first cart emitted for the name is wrapped in a new CartImpl. If that cart has keywords, a
 * new property bag with the filtered keyword list replaces the old one. The copy is dispatched as
 * a success in every case, so a keyword that is not found gives back an unchanged copy.
 */
package com.pelranex.service.operation;

import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.logging.SCRATCHLogger;
import com.dralanor.scratch.core.operation.SCRATCHShallowOperation;
import com.pelranex.model.Cart;
import com.pelranex.model.CartImpl;
import com.pelranex.model.CartKeyword;
import com.pelranex.service.ShoppingListService;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class RemoveKeywordFromCartOperation extends SCRATCHShallowOperation<Cart> {
    private static final String TAG = RemoveKeywordFromCartOperation.class.getName();

    private final String cartName;
    /**
     * Compared against each keyword's displayName, not against a CartKeyword object.
     */
    private final String keywordToRemove;
    private final ShoppingListService shoppingListService;

    public RemoveKeywordFromCartOperation(String cartName, String keywordToRemove, ShoppingListService shoppingListService) {
        this.cartName = cartName;
        this.keywordToRemove = keywordToRemove;
        this.shoppingListService = shoppingListService;
    }

    @Override
    public void start() {
        SCRATCHLogger.d(TAG, "Removing keyword " + this.keywordToRemove + " from cart " + this.cartName);

        subscriptionManager.add(shoppingListService.shoppingList(cartName).first().subscribe(new SCRATCHObservable.CallbackWithWeakParent<Cart, RemoveKeywordFromCartOperation>(this) {

            @Override
            protected void onEvent(SCRATCHObservable.Token token, Cart cart, RemoveKeywordFromCartOperation operation) {
                CartImpl cart_ = new CartImpl(cart);

                // With no property bag or a null keyword list, the loop is skipped and the plain
                // copy is dispatched.
                if (cart_.propertyBag() != null && cart_.propertyBag().keywords() != null) {
                    List<CartKeyword> newKeywordList = new ArrayList<>(cart_.propertyBag().keywords());
                    CartImpl.CartPropertyBagImpl newPropertyBag = new CartImpl.CartPropertyBagImpl(cart_.propertyBag());

                    // The loop stops at the first match, so with duplicates only one is removed.
                    // Example: [milk, eggs, milk] with milk removed gives [eggs, milk]. Removal
                    // goes through the iterator so the list can change while it is being walked.
                    for (Iterator<CartKeyword> iter = newKeywordList.iterator(); iter.hasNext(); ) {
                        CartKeyword keyword = iter.next();

                        // displayName() is dereferenced for each keyword visited, so those
                        // keywords need a non-null display name.
                        if (keyword.displayName().equals(operation.keywordToRemove)) {
                            iter.remove();
                            break;
                        }
                    }

                    newPropertyBag.setKeywords(newKeywordList);
                    cart_.setPropertyBag(newPropertyBag);
                }

                operation.dispatchSuccess(cart_);
            }
        }));
    }
}
