/*
 * Shopping list contract in which each list is a Cart. Read methods such as shoppingLists,
 * shoppingList and favouriteShoppingList return plain observables, while fetch and edit methods
 * return observables of operation results; updateFavouriteShoppingList alone returns a promise.
 * Edits to one list carry the updated Cart in their result, whereas fetches and deletion carry
 * Void. The internal error code 1 is reserved for duplicate keywords.
 */
package com.pelranex.service;

import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHOptional;
import com.dralanor.scratch.core.event.SCRATCHPromise;
import com.dralanor.scratch.core.operation.SCRATCHOperationResult;
import com.pelranex.model.Cart;
import com.pelranex.model.CartKeyword;

import java.util.List;

public interface ShoppingListService {
    // Internal errors
    int DUPLICATE_KEYWORD_ERROR_CODE = 1;

    /**
     * Emits the lists directly with no result wrapper, unlike fetchShoppingLists, which reports
     * only completion as Void.
     */
    SCRATCHObservable<List<Cart>> shoppingLists();

    SCRATCHObservable<SCRATCHOperationResult<Void>> fetchShoppingLists();

    SCRATCHObservable<SCRATCHOperationResult<Void>> fetchShoppingList(String shoppingListId);

    SCRATCHObservable<Cart> shoppingList(String shoppingListId);

    /**
     * Takes a Cart line item detail, the target list id and an int quantity, and returns the
     * updated Cart.
     */
    SCRATCHObservable<SCRATCHOperationResult<Cart>> addProductToList(final Cart.Shipment.LineItemDetail productId,
                                                                     String shoppingListId,
                                                                     final int quantity);

    SCRATCHObservable<SCRATCHOperationResult<Cart>> createShoppingList(final String title,
                                                                       final String secondaryTitle);

    /**
     * Wrapped in SCRATCHOptional, so an emission can carry no cart.
     */
    SCRATCHObservable<SCRATCHOptional<Cart>> favouriteShoppingList();

    SCRATCHObservable<SCRATCHOperationResult<Cart>> addKeywordsToShoppingList(final String shoppingListId, final List<String> keywords);

    /**
     * Returns a promise of every list rather than an observable of one Cart, unlike the other
     * edits.
     */
    SCRATCHPromise<SCRATCHOperationResult<List<Cart>>> updateFavouriteShoppingList(String favoriteShoppingList);


    SCRATCHObservable<SCRATCHOperationResult<Cart>> removeKeywordShoppingList(String shoppingListId, String keyword);

    SCRATCHObservable<SCRATCHOperationResult<Void>> deleteShoppingList(String shoppingListId);

    SCRATCHObservable<SCRATCHOperationResult<Cart>> renameShoppingList(String shoppingListId, String newName);

    SCRATCHObservable<SCRATCHOperationResult<Cart>> removeProductFromList(String shoppingListId,
                                                                           String productId);

    SCRATCHObservable<SCRATCHOperationResult<Cart>> updateProductQuantityInShoppingList(String shoppingListId,
                                                                                        String productId,
                                                                                        int productQuantity);

    SCRATCHObservable<SCRATCHOperationResult<Cart>> moveShoppingListKeyword(String shoppingListId, CartKeyword cartKeywordPLU, int position);

    /**
     * Takes the whole keyword list at once, whereas moveShoppingListKeyword takes one CartKeyword
     * and an int position.
     */
    SCRATCHObservable<SCRATCHOperationResult<Cart>> updateShoppingListKeywords(String shoppingListId, List<CartKeyword> keywords);

    /**
     * A plain Boolean observable with no operation result wrapper.
     */
    SCRATCHObservable<Boolean> hasAnyContent();

    void cleanUpData();

    void flushCache();
}
