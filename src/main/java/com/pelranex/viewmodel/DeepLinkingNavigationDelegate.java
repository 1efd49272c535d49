/*
 * Navigation callbacks for deep links, adding one target per screen to LinkNavigationDelegate;
 * only order detail takes the route, and parameters default to non-null.
 */
package com.pelranex.viewmodel;

import com.dralanor.scratch.core.route.SCRATCHRoute;
import com.pelranex.routes.LinkNavigationDelegate;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public interface DeepLinkingNavigationDelegate extends LinkNavigationDelegate {
    void navigateToFlyer();
    void navigateToGrocery();
    void navigateToMyOffers();
    void navigateToOrderDetail(SCRATCHRoute route);
    void navigateToShoppingLists();
    void navigateToStoreLocator();
    void navigateToRecipeList();
}
