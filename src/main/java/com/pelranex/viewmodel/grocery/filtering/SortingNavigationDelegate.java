/*
 * Receives the sorting route, a SEARCH_SORT segment optionally followed by a sort field name, when
 * the sort screen's apply button is tapped.
 */
package com.pelranex.viewmodel.grocery.filtering;

import com.dralanor.scratch.core.route.SCRATCHRoute;
import com.pelranex.viewmodel.ScreenNavigationDelegate;

import javax.annotation.Nonnull;

public interface SortingNavigationDelegate extends ScreenNavigationDelegate {
    void applySorting(@Nonnull SCRATCHRoute sortingRoute);
}
