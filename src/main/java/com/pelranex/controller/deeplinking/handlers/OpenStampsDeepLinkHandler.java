/*
 * Handles the stamps route by building a go-to-stamps action from the injected factory and running
 * it, instead of calling the delegate directly. Web URLs are never handled.
 */
package com.pelranex.controller.deeplinking.handlers;

import com.dralanor.scratch.core.route.SCRATCHRoute;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.routes.AppRoute;
import com.pelranex.util.stamps.StampsAction;
import com.pelranex.util.stamps.StampsActionFactory;
import com.pelranex.viewmodel.DeepLinkingNavigationDelegate;

import java.net.URL;

@FieldsAndParametersAreNonnullByDefault
public class OpenStampsDeepLinkHandler implements DeepLinkHandler {
    private final StampsActionFactory stampsActionFactory;

    public OpenStampsDeepLinkHandler(StampsActionFactory stampsActionFactory) {
        this.stampsActionFactory = stampsActionFactory;
    }

    @Override
    public boolean tryHandleDeepLink(SCRATCHRoute route, DeepLinkingNavigationDelegate navigationDelegate) {
        if (!AppRoute.STAMPS.matches(route)) {
            return false;
        }
        // A new action is built for each matching route. The delegate is attached before perform
        // runs, and perform receives null, unlike the gift handler, which passes its code.
        StampsAction stampsAction  = stampsActionFactory.createGoToStampsAction();
        stampsAction.setNavigationDelegate(navigationDelegate);
        stampsAction.perform(null);
        return true;
    }

    @Override
    public boolean tryHandleURL(URL url, DeepLinkingNavigationDelegate navigationDelegate) {
        return false;
    }
}
