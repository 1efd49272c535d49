/*
 * Declares the abstract view model for the create-list screen, whose navigation delegate type is
 * CreateShoppingListNavigationDelegate and whose content is exposed as a non-null grid.
 */
package com.pelranex.viewmodel.shoppinglist.create;

import com.google.j2objc.annotations.ObjectiveCName;
import com.pelranex.viewmodel.ObservableViewModel;
import com.pelranex.viewmodel.ScreenNavigationViewModel;
import com.pelranex.viewmodel.ScreenViewModel;
import com.pelranex.viewmodel.components.grid.GridViewModel;

import javax.annotation.Nonnull;

public abstract class CreateShoppingListViewModel extends ScreenNavigationViewModel<CreateShoppingListNavigationDelegate> implements ObservableViewModel, ScreenViewModel {

    /** grid */
    @ObjectiveCName("grid")
    @Nonnull
    public abstract GridViewModel getGrid();

}
