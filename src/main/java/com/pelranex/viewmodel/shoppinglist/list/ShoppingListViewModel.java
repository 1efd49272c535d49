/*
 * Abstract screen model for the shopping-list screen, combining navigation through
 * ShoppingListNavigationDelegate with observability and screen contracts, and exposing a grid that
 * implementers declare non-null.
 */
package com.pelranex.viewmodel.shoppinglist.list;

import com.google.j2objc.annotations.ObjectiveCName;
import com.pelranex.viewmodel.ObservableViewModel;
import com.pelranex.viewmodel.ScreenNavigationViewModel;
import com.pelranex.viewmodel.ScreenViewModel;
import com.pelranex.viewmodel.components.grid.GridViewModel;

import javax.annotation.Nonnull;

@SuppressWarnings({"unused", "UnusedReturnValue", "WeakerAccess"})
public abstract class ShoppingListViewModel extends ScreenNavigationViewModel<ShoppingListNavigationDelegate> implements ObservableViewModel, ScreenViewModel {
    @Nonnull
    @ObjectiveCName("grid")
    public abstract GridViewModel getGrid();
}
