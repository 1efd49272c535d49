/*
 * Abstract search result screen model. It is a screen navigation model typed to
 * ProductSearchResultNavigationDelegate and is also updatable. Every concrete subclass must supply
 * non-null sort and filter buttons and the result grid.
 */
package com.pelranex.viewmodel.product.search;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel;
import com.pelranex.viewmodel.ScreenNavigationViewModel;
import com.pelranex.viewmodel.ScreenViewModel;
import com.pelranex.viewmodel.UpdatableViewModel;
import com.pelranex.viewmodel.components.grid.GridViewModel;

import javax.annotation.Nonnull;

public abstract class ProductSearchResultViewModel
    extends ScreenNavigationViewModel<ProductSearchResultNavigationDelegate>
    implements ScreenViewModel, UpdatableViewModel {

  @Nonnull
  @ObjectiveCName("sortButton")
  public abstract ButtonViewModel getSortButton();

  @Nonnull
  @ObjectiveCName("filterButton")
  public abstract ButtonViewModel getFilterButton();

  @Nonnull
  @ObjectiveCName("grid")
  public abstract GridViewModel getGrid();
}
