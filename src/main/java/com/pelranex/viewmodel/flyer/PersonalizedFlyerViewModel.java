/*
 * Defines the abstract personalized flyer screen model, with two grids for fullscreen and split
 * layouts and the split-screen flyer content. Navigation goes through
 * PersonalizedFlyerNavigationDelegate.
 */
package com.pelranex.viewmodel.flyer;

import com.google.j2objc.annotations.ObjectiveCName;
import com.pelranex.viewmodel.ScreenNavigationViewModel;
import com.pelranex.viewmodel.ScreenViewModel;
import com.pelranex.viewmodel.components.grid.GridViewModel;
import com.pelranex.viewmodel.flyer.cells.PersonalizedFlyerSplitContentViewModel;

import javax.annotation.Nonnull;

public abstract class PersonalizedFlyerViewModel extends ScreenNavigationViewModel<PersonalizedFlyerNavigationDelegate> implements ScreenViewModel {

    /**
     * The ObjectiveCName annotations set the method names exposed to Objective-C when translated
     * with j2objc.
     */
    @ObjectiveCName("fullscreenGrid")
    @Nonnull
    public abstract GridViewModel getFullscreenGrid();

    @ObjectiveCName("splitGrid")
    @Nonnull
    public abstract GridViewModel getSplitGrid();

    /**
     * Declared non-null, so implementations must always provide split content.
     */
    @ObjectiveCName("splitFlyerContent")
    @Nonnull
    public abstract PersonalizedFlyerSplitContentViewModel getSplitFlyerContent();
}
