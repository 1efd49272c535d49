/*
 * Callback the shopping-list code uses to report back to the UI after a product click: success and
 * failure messages keyed by the shopping list's name, and a request to open the list-creation
 * dialog.
 */
package com.pelranex.controller;

import com.google.j2objc.annotations.ObjectiveCName;

import javax.annotation.Nonnull;

public interface OnProductClickedListener {

    @ObjectiveCName("showProductWasAddedMessage:")
    void showProductWasAddedMessage(String shoppingListName);

    @ObjectiveCName("showProductAddError:")
    void showProductAddError(String shoppingListName);

    @ObjectiveCName("showFavouriteShoppingListDetailFetchError:")
    void showFavouriteShoppingListDetailFetchError(String shoppingListName);

    /**
     * The dialog answers through the given non-null callback, with either the created list or a
     * cancellation, as ShoppingListCreationDialogListener defines.
     */
    @ObjectiveCName("showCreateShoppingListDialog:")
    void showCreateShoppingListDialog(@Nonnull ShoppingListCreationDialogListener callback);
}
