/*
 * Maps four fixed app routes to parameterless navigation calls on the delegate and declines
 * everything else, including every web URL.
 */
package com.pelranex.controller.deeplinking.handlers;

import com.dralanor.scratch.core.route.SCRATCHRoute;
import com.pelranex.routes.AppRoute;
import com.pelranex.viewmodel.DeepLinkingNavigationDelegate;

import java.net.URL;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public class GenericDeepLinkHandler implements DeepLinkHandler {
    @Override
    public boolean tryHandleDeepLink(SCRATCHRoute route, DeepLinkingNavigationDelegate navigationDelegate) {
        // Routes are tested in this order and only the first match navigates. A route that matches
        // none returns false so the controller can try its next handler.
        if (AppRoute.SHOPPING_LISTS.matches(route)) {
            navigationDelegate.navigateToShoppingLists();
            return true;
        } else if (AppRoute.PERSONALIZED_FLYER.matches(route)) {
            navigationDelegate.navigateToFlyer();
            return true;
        } else if (AppRoute.STORE_LOCATOR.matches(route)) {
            navigationDelegate.navigateToStoreLocator();
            return true;
        } else if (AppRoute.RECIPE_LIST.matches(route)) {
            navigationDelegate.navigateToRecipeList();
            return true;
        }
        return false;
    }

    @Override
    public boolean tryHandleURL(URL url, DeepLinkingNavigationDelegate navigationDelegate) {
        // Web links are never claimed here.
        return false;
    }
}
