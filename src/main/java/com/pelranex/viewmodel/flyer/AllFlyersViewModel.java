/*
 * Abstract screen view model for the all-flyers screen, with a required grid of flyers and
 * navigation through an AllFlyersViewModelNavigationDelegate.
 */
package com.pelranex.viewmodel.flyer;

import com.google.j2objc.annotations.ObjectiveCName;
import com.pelranex.viewmodel.ScreenNavigationViewModel;
import com.pelranex.viewmodel.ScreenViewModel;
import com.pelranex.viewmodel.components.grid.GridViewModel;

import javax.annotation.Nonnull;

public abstract class AllFlyersViewModel extends ScreenNavigationViewModel<AllFlyersViewModelNavigationDelegate> implements ScreenViewModel {

    @ObjectiveCName("allFlyers")
    @Nonnull
    public abstract GridViewModel getAllFlyers();

}
