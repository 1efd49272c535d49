package com.pelranex.viewmodel.catalog;

import com.pelranex.controller.viewdata.CategoryQueryViewData;
import com.pelranex.controller.viewdata.CategoryViewData;
import com.pelranex.viewmodel.ScreenNavigationDelegate;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Navigation out of a subcategories screen: to the products of a category that has no
 * subcategories, or one level down. The source is the tapped view, if any.
 */
public abstract class CatalogSubcategoryNavigationDelegate implements ScreenNavigationDelegate {
    public abstract void navigateToProducts(@Nonnull CategoryViewData categoryViewData, @Nullable Object source);

    public abstract void navigateToSubcategories(@Nonnull CategoryQueryViewData categoryQueryViewData, @Nullable Object source);
}
