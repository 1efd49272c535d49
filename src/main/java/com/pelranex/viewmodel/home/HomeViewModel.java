/*
 * Declares the abstract home screen model: a navigation view model typed on HomeNavigationDelegate
 * that exposes a grid and a search-visibility flag, both annotated non-null.
 */
package com.pelranex.viewmodel.home;

import com.google.j2objc.annotations.ObjectiveCName;
import com.pelranex.viewmodel.ScreenNavigationViewModel;
import com.pelranex.viewmodel.ScreenViewModel;
import com.pelranex.viewmodel.components.grid.GridViewModel;

import javax.annotation.Nonnull;

public abstract class HomeViewModel extends ScreenNavigationViewModel<HomeNavigationDelegate> implements ScreenViewModel {
    @Nonnull
    @ObjectiveCName("grid")
    public abstract GridViewModel getGrid();

    @Nonnull
    public abstract Boolean shouldShowSearch();
}
