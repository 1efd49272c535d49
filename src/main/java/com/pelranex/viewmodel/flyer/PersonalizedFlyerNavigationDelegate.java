/*
 * Gathers every navigation a personalized flyer screen needs, including product, postal code,
 * screen and single-flyer navigation.
 */
package com.pelranex.viewmodel.flyer;

import com.dralanor.scratch.core.route.SCRATCHRoute;
import com.pelranex.viewmodel.ScreenNavigationDelegate;
import com.pelranex.viewmodel.flyer.cells.PostalCodeEntryCellNavigationDelegate;
import com.pelranex.viewmodel.product.cells.ProductCellNavigationDelegate;

import javax.annotation.Nonnull;

public interface PersonalizedFlyerNavigationDelegate extends ProductCellNavigationDelegate, ScreenNavigationDelegate, FlyerNavigationDelegate, PostalCodeEntryCellNavigationDelegate {

    /**
     * The route is required and is passed on as given.
     */
    void navigateToMoreFlyers(@Nonnull SCRATCHRoute route);
    /**
     * Takes no argument, unlike the route-based navigation above.
     */
    void navigateToPersonalizedFlyerList();
}
