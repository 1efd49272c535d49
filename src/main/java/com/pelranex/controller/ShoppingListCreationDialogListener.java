/*
 * Callback for the list-creation dialog, reporting either the created, non-null list or a
 * cancellation; OnProductClickedListener.showCreateShoppingListDialog receives one.
 */
package com.pelranex.controller;

import com.google.j2objc.annotations.ObjectiveCName;
import com.pelranex.controller.viewdata.ShoppingListViewData;

import javax.annotation.Nonnull;

public interface ShoppingListCreationDialogListener {

    @ObjectiveCName("didCreateShoppingList:")
    void onShoppingListCreated(@Nonnull ShoppingListViewData shoppingListViewData);

    @ObjectiveCName("didCancelDialog")
    void onDialogCanceled();
}
