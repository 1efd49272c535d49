/*
 * Claims only the grocery route and navigates to grocery through the delegate without reading any
 * route parameters. Every other route and every web URL is declined with false, so the controller
 * keeps looking.
 */
package com.pelranex.controller.deeplinking.handlers;

import com.dralanor.scratch.core.route.SCRATCHRoute;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.routes.AppRoute;
import com.pelranex.viewmodel.DeepLinkingNavigationDelegate;

import java.net.URL;

@FieldsAndParametersAreNonnullByDefault
public class GroceryDeepLinkHandler implements DeepLinkHandler {
    @Override
    public boolean tryHandleDeepLink(SCRATCHRoute route, DeepLinkingNavigationDelegate navigationDelegate) {
        if (AppRoute.GROCERY.matches(route)) {
            navigationDelegate.navigateToGrocery();
            return true;
        }
        return false;
    }

    @Override
    public boolean tryHandleURL(URL url, DeepLinkingNavigationDelegate navigationDelegate) {
        return false;
    }
}
