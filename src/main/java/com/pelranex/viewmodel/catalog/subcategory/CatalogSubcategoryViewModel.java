/*
 * Declares the subcategory screen's view model: a navigable screen using
 * CatalogSubcategoryNavigationDelegate that exposes a header icon, the list of row view models and
 * a grid, all marked non-null.
 */
package com.pelranex.viewmodel.catalog.subcategory;

import com.google.j2objc.annotations.ObjectiveCName;
import com.pelranex.viewmodel.ScreenNavigationViewModel;
import com.pelranex.viewmodel.ScreenViewModel;
import com.pelranex.viewmodel.catalog.CatalogSubcategoryNavigationDelegate;
import com.pelranex.viewmodel.components.grid.GridViewModel;

import java.util.List;

import javax.annotation.Nonnull;

public abstract class CatalogSubcategoryViewModel extends ScreenNavigationViewModel<CatalogSubcategoryNavigationDelegate> implements ScreenViewModel {

    @Nonnull
    @ObjectiveCName("header")
    public abstract CatalogSubcategoryIconViewModel getHeader();

    /**
     * Exported to Objective-C as "subcategories", although the Java getter is named getItems.
     */
    @Nonnull
    @ObjectiveCName("subcategories")
    public abstract List<CatalogSubcategoryItemViewModel> getItems();


    @ObjectiveCName("grid")
    @Nonnull
    public abstract GridViewModel getGrid();
}
