/*
 * Claims only the my-offers route and navigates there through the delegate. Other routes and all
 * web URLs return false, which leaves them to later handlers in the controller's chain.
 */
package com.pelranex.controller.deeplinking.handlers;

import com.dralanor.scratch.core.route.SCRATCHRoute;
import com.pelranex.routes.AppRoute;
import com.pelranex.viewmodel.DeepLinkingNavigationDelegate;

import java.net.URL;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public class MyOffersDeepLinkHandler implements DeepLinkHandler {
    @Override
    public boolean tryHandleDeepLink(SCRATCHRoute route, DeepLinkingNavigationDelegate navigationDelegate) {
        if (AppRoute.MY_OFFERS.matches(route)) {
            navigationDelegate.navigateToMyOffers();
            return true;
        }
        return false;
    }

    @Override
    public boolean tryHandleURL(URL url, DeepLinkingNavigationDelegate navigationDelegate) {
        return false;
    }
}
