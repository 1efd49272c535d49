package com.pelranex.viewmodel.catalog;

import com.pelranex.controller.viewdata.CategoryQueryViewData;
import com.pelranex.viewmodel.ScreenNavigationDelegate;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Navigation out of the root categories screen. The source is the tapped view, if any.
 */
public abstract class CatalogRootCategoryNavigationDelegate implements ScreenNavigationDelegate {
    public abstract void navigateToAllProducts(@Nullable Object source);

    public abstract void navigateToSubcategories(@Nonnull CategoryQueryViewData categoryQueryViewData, @Nullable Object source);
}
