/*
 * Claims the order-detail route and forwards the whole route to the delegate, so the delegate, not
 * this handler, reads any order parameters from it. Any other route and every web URL return
 * false.
 */
package com.pelranex.controller.deeplinking.handlers;

import com.dralanor.scratch.core.route.SCRATCHRoute;
import com.pelranex.routes.AppRoute;
import com.pelranex.viewmodel.DeepLinkingNavigationDelegate;

import java.net.URL;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public class OrderDetailDeepLinkHandler implements DeepLinkHandler {
    @Override
    public boolean tryHandleDeepLink(SCRATCHRoute route, DeepLinkingNavigationDelegate navigationDelegate) {
        if (!AppRoute.ORDER_DETAIL.matches(route)) {
            return false;
        }
        navigationDelegate.navigateToOrderDetail(route);
        return true;
    }

    @Override
    public boolean tryHandleURL(URL url, DeepLinkingNavigationDelegate navigationDelegate) {
        return false;
    }
}
