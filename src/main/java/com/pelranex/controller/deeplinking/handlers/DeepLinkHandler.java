/*
 * A deep-link handler is offered a link either as a parsed route or as a URL, with a navigation
 * delegate, and answers with a boolean.
 */
package com.pelranex.controller.deeplinking.handlers;

import com.dralanor.scratch.core.route.SCRATCHRoute;
import com.pelranex.viewmodel.DeepLinkingNavigationDelegate;
import java.net.URL;

public interface DeepLinkHandler {
    boolean tryHandleDeepLink(SCRATCHRoute route, DeepLinkingNavigationDelegate navigationDelegate);

    boolean tryHandleURL(URL url, DeepLinkingNavigationDelegate navigationDelegate);
}
