/*
 * Navigation callbacks for the product search result screen. On top of the cell and screen
 * delegates, it adds a call to open filters for the current query and one to open sorting from the
 * current route.
 */
package com.pelranex.viewmodel.product.search;

import com.dralanor.scratch.core.route.SCRATCHRoute;
import com.pelranex.controller.viewdata.ProductQueryViewData;
import com.pelranex.viewmodel.ScreenNavigationDelegate;
import com.pelranex.viewmodel.product.cells.ProductCellNavigationDelegate;

import javax.annotation.Nonnull;

public interface ProductSearchResultNavigationDelegate
        extends ProductCellNavigationDelegate, ScreenNavigationDelegate {
    void navigateToFilters(@Nonnull ProductQueryViewData productQueryViewData);

    void navigateToSort(@Nonnull SCRATCHRoute currentRoute);
}
