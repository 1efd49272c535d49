/*
 * Declares the shopping-list, cart and favourite-list operations the UI can perform. Most calls
 * return a non-null observable of a callback result whose payload is NoResults for plain updates,
 * the affected list, or product counts; the check-state and sort setters and the recipe-keyword
 * call return nothing. List-level calls take ShoppingListViewData, while several item edits take
 * the item together with the ShoppingListDetailViewData it belongs to, as returned by
 * getShoppingListDetail.
 */
package com.pelranex.controller;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.pelranex.controller.viewdata.CallbackResultViewData;
import com.pelranex.controller.viewdata.FlippProductViewData;
import com.pelranex.controller.viewdata.PriceValidityViewData;
import com.pelranex.controller.viewdata.ProductViewData;
import com.pelranex.controller.viewdata.ShoppingListDetailViewData;
import com.pelranex.controller.viewdata.ShoppingListItemViewData;
import com.pelranex.controller.viewdata.ShoppingListProductCountViewData;
import com.pelranex.controller.viewdata.ShoppingListViewData;
import com.pelranex.controller.viewdata.TransferViewData;
import com.pelranex.model.NoResults;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public interface ShoppingListController {
    /**
     * A bare Boolean observable, not wrapped in a callback result like most calls here.
     */
    SCRATCHObservable<Boolean> hasAnyContent();

    @ObjectiveCName("productCount")
    @Nonnull
    SCRATCHObservable<CallbackResultViewData<ShoppingListProductCountViewData>> getProductCount(ProductViewData product);

    /**
     * Batch form of getProductCount, returning a list of counts for the given products.
     */
    @ObjectiveCName("productsCount")
    @Nonnull
    SCRATCHObservable<CallbackResultViewData<List<ShoppingListProductCountViewData>>> getProductsCount(List<ProductViewData> products);

    @ObjectiveCName("shoppingLists")
    @Nonnull
    SCRATCHObservable<CallbackResultViewData<List<ShoppingListViewData>>> getShoppingLists();

    /**
     * Deletes a whole list; deleting an item is a separate call that also needs the list detail.
     */
    @ObjectiveCName("deleteShoppingList:")
    @Nonnull
    SCRATCHObservable<CallbackResultViewData<NoResults>> deleteShoppingList(ShoppingListViewData shoppingList);

    /**
     * Needs the detail the item belongs to as well as the item itself.
     */
    @ObjectiveCName("deleteShoppingListItem:fromListDetail:")
    @Nonnull
    SCRATCHObservable<CallbackResultViewData<NoResults>> deleteShoppingListItem(ShoppingListItemViewData shoppingListItem, ShoppingListDetailViewData shoppingListDetailViewData);

    /**
     * Returns the new list, which is the type the add, rename and detail calls take.
     */
    @ObjectiveCName("createShoppingList:")
    @Nonnull
    SCRATCHObservable<CallbackResultViewData<ShoppingListViewData>> createShoppingList(String shoppingListName);

    @ObjectiveCName("shoppingListDetail:")
    @Nonnull
    SCRATCHObservable<CallbackResultViewData<ShoppingListDetailViewData>> getShoppingListDetail(ShoppingListViewData shoppingList);

    /**
     * Returns NoResults, unlike addProductToShoppingList, which returns the resulting list.
     */
    @ObjectiveCName("updateProduct:quantity:inShoppingList:")
    @Nonnull
    SCRATCHObservable<CallbackResultViewData<NoResults>> updateProductQuantity(ProductViewData product, int quantity, ShoppingListViewData shoppingList);

    /**
     * Takes no list argument; the cart is the target.
     */
    @ObjectiveCName("updateCartWithProduct:quantity:")
    @Nonnull
    SCRATCHObservable<CallbackResultViewData<NoResults>> updateCartWithProductQuantity(ProductViewData product, int quantity);


    /**
     * Returns the resulting list rather than NoResults.
     */
    @ObjectiveCName("addProduct:ToShoppingList:withCount:")
    @Nonnull
    SCRATCHObservable<CallbackResultViewData<ShoppingListViewData>> addProductToShoppingList(ProductViewData addedProduct, ShoppingListViewData shoppingListViewData, int quantity);

    /**
     * Takes FlippProductViewData, a different type from ProductViewData, and returns no list.
     */
    @ObjectiveCName("addFlippProduct:ToShoppingList:")
    @Nonnull
    SCRATCHObservable<CallbackResultViewData<NoResults>> addFlippProductToShoppingList(FlippProductViewData addedProduct, ShoppingListViewData shoppingListViewData);


    /**
     * Returns the renamed list.
     */
    @ObjectiveCName("setShoppingListName:withNewName:")
    @Nonnull
    SCRATCHObservable<CallbackResultViewData<ShoppingListViewData>> setShoppingListName(ShoppingListViewData shoppingListViewData, String newName);

    /**
     * Synchronous with no result, so callers get no confirmation back.
     */
    @ObjectiveCName("setItem:inListDetail:checked:")
    void setItemChecked(ShoppingListItemViewData shoppingListItemViewData, ShoppingListDetailViewData shoppingListDetailViewData, boolean checked);

    @ObjectiveCName("setAllItemsInShoppingListDetail:checked:")
    void setAllItemsChecked(ShoppingListDetailViewData shoppingListDetailViewData, boolean checked);

    /**
     * The sort field comes from the nested ShoppingListDetailViewData.SortField type.
     */
    @ObjectiveCName("setUserPreferredSortField:forShoppingListDetail:")
    void setUserPreferredSortField(ShoppingListDetailViewData.SortField sortField, ShoppingListDetailViewData shoppingListDetailViewData);

    /**
     * The parameter named shoppingListViewData is an item, per its type.
     */
    @ObjectiveCName("setShoppingListItemCount:inShoppingListDetail:withNewCount:")
    @Nonnull
    SCRATCHObservable<CallbackResultViewData<NoResults>> setShoppingListItemCount(ShoppingListItemViewData shoppingListViewData, ShoppingListDetailViewData shoppingListDetailViewData, int count);


    /**
     * Returns the cart as ShoppingListViewData, the same type used for lists.
     */
    @ObjectiveCName("addProductToShoppingCart:withCount:")
    @Nonnull
    SCRATCHObservable<CallbackResultViewData<ShoppingListViewData>> addProductToShoppingCart(ProductViewData product, int quantity);

    /**
     * Both coupon calls require a non-null code.
     */
    @ObjectiveCName("applyCouponToShoppingCart:")
    @Nonnull
    SCRATCHObservable<CallbackResultViewData<NoResults>> applyCouponToShoppingCart(@Nonnull String couponCode);

    @ObjectiveCName("removeCouponFromShoppingCart:")
    @Nonnull
    SCRATCHObservable<CallbackResultViewData<NoResults>> removeCouponFromShoppingCart(@Nonnull String couponCode);


    /**
     * Synchronous, computed from list view data already loaded.
     */
    @ObjectiveCName("priceValidityViewData:")
    @Nonnull
    PriceValidityViewData getPriceValidityViewData(ShoppingListViewData shoppingListViewData);

    /**
     * Marked deprecated and, unlike getFavouriteCartViewData, not wrapped in a callback result.
     */
    @ObjectiveCName("shoppingCart")
    @Deprecated
    @Nonnull
    SCRATCHObservable<ShoppingListViewData> getShoppingCart();

    /**
     * Emits NoResults, so subscribers learn only that the favourite list changed and must query
     * for its new state.
     */
    @ObjectiveCName("favouriteShoppingListChangedObservable")
    @Nonnull
    SCRATCHObservable<NoResults> getFavouriteShoppingListChangedObservable();

    @ObjectiveCName("favouriteCartViewData")
    @Nonnull
    SCRATCHObservable<CallbackResultViewData<ShoppingListViewData>> getFavouriteCartViewData();

    /**
     * Favourite-list counterpart of updateCartWithProductQuantity, again with no list argument.
     */
    @ObjectiveCName("updateFavouriteListWithProductQuantity:quantity:")
    @Nonnull
    SCRATCHObservable<CallbackResultViewData<NoResults>> updateFavouriteListWithProductQuantity(ProductViewData product, int quantity);

    /**
     * Adds one keyword to a list given by its detail; the plural form below takes
     * ShoppingListViewData instead.
     */
    @ObjectiveCName("addKeyword:toShoppingList:isIngredient:")
    @Nonnull
    SCRATCHObservable<CallbackResultViewData<NoResults>> addKeywordToShoppingList(String keyword, ShoppingListDetailViewData shoppingListViewData, boolean isIngredient);

    /**
     * Takes the whole edited keyword list rather than a single change.
     */
    @ObjectiveCName("updateKeywordList:")
    @Nonnull
    SCRATCHObservable<CallbackResultViewData<NoResults>> updateKeywordList(List<ShoppingListItemViewData> updatedKeywordsList);

    /**
     * The method name says default cart while the selector says shopping cart; both name this one
     * call.
     */
    @ObjectiveCName("transferShoppingListToShoppingCart:")
    @Nonnull
    SCRATCHObservable<CallbackResultViewData<TransferViewData>> transferShoppingListToDefaultCart(ShoppingListDetailViewData shoppingListViewData);

    /**
     * The comment text may be null; the item must not be.
     */
    @ObjectiveCName("updateCartItem:withComments:")
    @Nonnull
    SCRATCHObservable<CallbackResultViewData<NoResults>> setComments(@Nonnull ShoppingListItemViewData shoppingListItem, @Nullable String comments);

    /**
     * The substitution option may be null; the item must not be.
     */
    @ObjectiveCName("updateCartItem:withSubstitutionOption:")
    @Nonnull
    SCRATCHObservable<CallbackResultViewData<NoResults>> setSubstitutionOption(@Nonnull ShoppingListItemViewData shoppingListItem, @Nullable String substitutionOption);

    @ObjectiveCName("moveKeyword:atIndex:")
    @Nonnull
    SCRATCHObservable<CallbackResultViewData<NoResults>> moveKeyword(ShoppingListItemViewData shoppingListItem, int index);

    /**
     * Batch keyword add; takes ShoppingListViewData rather than the detail that
     * addKeywordToShoppingList takes.
     */
    @ObjectiveCName("addKeywords:toShoppingList:areIngredients:")
    @Nonnull
    SCRATCHObservable<CallbackResultViewData<NoResults>> addKeywordsToShoppingList(List<String> keywords, ShoppingListViewData shoppingListViewData, boolean isIngredients);

    /**
     * Id-based variant of addProductToShoppingCart for callers that hold no ProductViewData.
     */
    @ObjectiveCName("addProductIdToShoppingCart:withCount:")
    @Nonnull
    SCRATCHObservable<CallbackResultViewData<ShoppingListViewData>> addProductIdToShoppingCart(@Nonnull String productId, int quantity);

    @ObjectiveCName("setFavoriteShoppingList:")
    @Nonnull
    SCRATCHObservable<CallbackResultViewData<NoResults>> setFavoriteShoppingList(ShoppingListViewData shoppingListViewData);

    /**
     * Synchronous upper bound for item quantities; the quantity arguments elsewhere are plain ints
     * with no bound in their signatures.
     */
    @ObjectiveCName("shoppingListProductMaximumAllowedItemQuantity")
    int getShoppingListProductMaximumAllowedItemQuantity();

    /**
     * Returns nothing; the outcome reaches the UI only through the listener's methods, which
     * include showing the list-creation dialog.
     */
    @ObjectiveCName("didClickOnAddRecipeKeywords:recipeId:recipeName:toFavouriteListWithListener:")
    void onAddRecipeKeywordsToFavouriteListClicked(List<String> keywords, String recipeId, String recipeName, @Nonnull OnProductClickedListener onProductClickedListener);

}
