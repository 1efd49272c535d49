/*
 * Contract for turning incoming deep-link payloads, parsed routes and raw URI strings into in-app
 * navigation through a navigation delegate that is set beforehand. Each handle method returns
 * whether the link was acted on.
 */
package com.pelranex.controller.deeplinking;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.core.route.SCRATCHRoute;
import com.pelranex.viewmodel.DeepLinkingNavigationDelegate;

import java.util.Map;

import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public interface DeepLinkingController {

    @ObjectiveCName("setNavigationDelegate:")
    void setNavigationDelegate(DeepLinkingNavigationDelegate navigationDelegate);

    @ObjectiveCName("handleDeepLinking:")
    boolean handleDeepLinking(Map<String, Object> data);

    @ObjectiveCName("handleRoute:")
    boolean handleRoute(@Nullable SCRATCHRoute route);

    @ObjectiveCName("handleURI:")
    boolean handleURI(String uriString);
}
