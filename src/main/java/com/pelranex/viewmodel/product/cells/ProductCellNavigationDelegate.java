/*
 * Declares the navigation calls a product cell can make, on top of ScreenNavigationDelegate. These
 * open product details or an image zoom with an optional callback, go to login, or show the
 * shopping list creation popup along with its source.
 */
package com.pelranex.viewmodel.product.cells;

import com.pelranex.controller.ShoppingListCreationDialogListener;
import com.pelranex.controller.viewdata.PriceValidityViewData;
import com.pelranex.controller.viewdata.ProductViewData;
import com.pelranex.service.analytics.SectionType;
import com.pelranex.service.analytics.ShoppingListCreationSource;
import com.pelranex.viewmodel.ScreenNavigationDelegate;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public interface ProductCellNavigationDelegate extends ScreenNavigationDelegate {

  /**
   * callback is typed Object and may be null; sectionName is required.
   */
  void navigateToProductDetails(@Nonnull ProductViewData productViewData, @Nonnull PriceValidityViewData priceValidityViewData, @Nonnull SectionType sectionName, @Nullable Object callback);

  void navigateToLogin();

  void navigateToImageZoomIn(@Nonnull ProductViewData productViewData, @Nullable Object callback);

  void showAddShoppingListPopup(@Nonnull ShoppingListCreationDialogListener listener, @Nonnull ShoppingListCreationSource source);
}
