/*
 * Adds to ScreenNavigationDelegate a single callback that receives a non-null route for applying
 * filters.
 */
package com.pelranex.viewmodel.grocery.filtering;

import com.dralanor.scratch.core.route.SCRATCHRoute;
import com.pelranex.viewmodel.ScreenNavigationDelegate;

import javax.annotation.Nonnull;

public interface FilteringNavigationDelegate extends ScreenNavigationDelegate {
    void applyFilters(@Nonnull SCRATCHRoute route);
}
