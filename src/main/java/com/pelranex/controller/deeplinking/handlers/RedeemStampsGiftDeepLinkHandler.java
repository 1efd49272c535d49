/*
 * Handles stamp gift redemption, either as an app route carrying a gift_code parameter or as a web
 * URL on the environment's stamps host. A matching URL is converted to a route and fed back
 * through the same route logic.
 */
package com.pelranex.controller.deeplinking.handlers;

import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.core.route.SCRATCHRoute;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.environment.iga.EnvironmentIGA;
import com.pelranex.routes.AppRoute;
import com.pelranex.util.stamps.StampsAction;
import com.pelranex.util.stamps.StampsActionFactory;
import com.pelranex.viewmodel.DeepLinkingNavigationDelegate;

import java.net.URL;

@FieldsAndParametersAreNonnullByDefault
public class RedeemStampsGiftDeepLinkHandler implements DeepLinkHandler {
    private final StampsActionFactory stampsActionFactory;
    private final EnvironmentIGA environment;

    public RedeemStampsGiftDeepLinkHandler(StampsActionFactory stampsActionFactory, EnvironmentIGA environment) {
        this.stampsActionFactory = stampsActionFactory;
        this.environment = environment;
    }

    @Override
    public boolean tryHandleDeepLink(SCRATCHRoute route, DeepLinkingNavigationDelegate navigationDelegate) {
        if (!AppRoute.REDEEM_STAMPS_GIFT.matches(route)) {
            return false;
        }

        String giftCode = route.getParam("gift_code");
        // A missing or blank gift_code returns false even though the route matched, so the
        // controller goes on to its remaining handlers.
        if (SCRATCHStringUtils.isNotBlank(giftCode)) {
            StampsAction stampsAction  = stampsActionFactory.createGoToStampsGiftAction(giftCode);
            stampsAction.setNavigationDelegate(navigationDelegate);
            stampsAction.perform(giftCode);
            return true;
        }

        return false;
    }

    @Override
    public boolean tryHandleURL(URL url, DeepLinkingNavigationDelegate navigationDelegate) {
        String host = url.getHost();
        if (host != null && host.equalsIgnoreCase(environment.getStampsHost())) {
            // getFile keeps the path and the query, so a URL with path /redeem and query
            // gift_code=AB1 becomes the route "/redeem?gift_code=AB1". The host comparison ignores
            // case, and a null host never matches.
            return tryHandleDeepLink(new SCRATCHRoute(url.getFile()), navigationDelegate);
        }
        return false;
    }
}
