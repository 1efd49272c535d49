/*
 * Callback contract for the create-list screen, adding a notification that carries the newly
 * created list's view data.
 */
package com.pelranex.viewmodel.shoppinglist.create;

import com.pelranex.controller.viewdata.ShoppingListViewData;
import com.pelranex.viewmodel.ScreenNavigationDelegate;

import javax.annotation.Nonnull;

public interface CreateShoppingListNavigationDelegate extends ScreenNavigationDelegate {
    void didCreateList(@Nonnull ShoppingListViewData shoppingList);
}
