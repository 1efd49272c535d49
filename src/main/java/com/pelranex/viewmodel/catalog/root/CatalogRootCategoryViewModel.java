/*
 * Declares the root categories screen as a navigation view model driven by a
 * CatalogRootCategoryNavigationDelegate, whose one own member is the grid accessor.
 */
package com.pelranex.viewmodel.catalog.root;

import com.google.j2objc.annotations.ObjectiveCName;
import com.pelranex.viewmodel.ScreenNavigationViewModel;
import com.pelranex.viewmodel.ScreenViewModel;
import com.pelranex.viewmodel.catalog.CatalogRootCategoryNavigationDelegate;
import com.pelranex.viewmodel.components.grid.GridViewModel;

import javax.annotation.Nonnull;

/**
 * The grocery screen: a grid of the root categories.
 */
public abstract class CatalogRootCategoryViewModel extends ScreenNavigationViewModel<CatalogRootCategoryNavigationDelegate> implements ScreenViewModel {

    /**
     * Exposed to Objective-C as grid, and subclasses must not return null.
     */
    @ObjectiveCName("grid")
    @Nonnull
    public abstract GridViewModel getGrid();
}
