/*
 * Declares the navigation callbacks a shopping-list screen model can invoke: opening one list's
 * detail and going to login.
 */
package com.pelranex.viewmodel.shoppinglist.list;

import com.pelranex.controller.viewdata.ShoppingListViewData;
import com.pelranex.viewmodel.ScreenNavigationDelegate;

import javax.annotation.Nonnull;

public interface ShoppingListNavigationDelegate extends ScreenNavigationDelegate {
    void navigateToDetail(@Nonnull ShoppingListViewData item);

    void navigateToLogin();
}
