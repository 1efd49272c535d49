/*
 * Abstract More screen view model that navigates through MoreNavigationDelegate and exposes a grid
 * that subclasses supply, published to Objective-C as "grid".
 */
package com.pelranex.viewmodel.more;

import com.google.j2objc.annotations.ObjectiveCName;
import com.pelranex.viewmodel.ScreenNavigationViewModel;
import com.pelranex.viewmodel.ScreenViewModel;
import com.pelranex.viewmodel.UpdatableViewModel;
import com.pelranex.viewmodel.components.grid.GridViewModel;

import javax.annotation.Nonnull;

public abstract class MoreViewModel extends ScreenNavigationViewModel<MoreNavigationDelegate> implements ScreenViewModel, UpdatableViewModel {

    @ObjectiveCName("grid")
    @Nonnull
    public abstract GridViewModel getGrid();
}
