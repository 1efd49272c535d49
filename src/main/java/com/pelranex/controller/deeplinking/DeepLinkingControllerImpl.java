/*
 * Dispatches deep links to a chain of handlers that navigate through a weakly held delegate. A
 * payload map yields a route from its "app_route" entry. A URI string yields a route for the
 * custom scheme or a URL for http/https. Both paths end in a loop over the provider's handlers
 * that stops at the first one to accept. Nothing is handled until setNavigationDelegate supplies a
 * live delegate.
 */
package com.pelranex.controller.deeplinking;

import com.annimon.stream.Stream;
import com.dralanor.scratch.core.route.SCRATCHRoute;
import com.dralanor.scratch.core.weak.SCRATCHWeakReference;
import com.pelranex.Banner;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.controller.deeplinking.handlers.DeepLinkHandler;
import com.pelranex.controller.deeplinking.providers.DeepLinkHandlerProvider;
import com.pelranex.controller.deeplinking.trackers.DeepLinkTrackerProvider;
import com.pelranex.viewmodel.DeepLinkingNavigationDelegate;

import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import javax.annotation.Nullable;

@FieldsAndParametersAreNonnullByDefault
public class DeepLinkingControllerImpl implements DeepLinkingController {
    private static final List<String> WEB_SCHEMES = Arrays.asList("http", "https");
    /**
     * Starts out holding null, so every handle call returns false until a delegate is set. The
     * weak hold means this controller does not keep the delegate alive.
     */
    private SCRATCHWeakReference<DeepLinkingNavigationDelegate> navigationDelegate = new SCRATCHWeakReference<>(null);
    private final DeepLinkHandlerProvider deepLinkHandlerProvider;
    private final DeepLinkTrackerProvider deepLinkTrackerProvider;

    public DeepLinkingControllerImpl(DeepLinkHandlerProvider deepLinkHandlerProvider,
                                     DeepLinkTrackerProvider deepLinkTrackerProvider) {
        this.deepLinkHandlerProvider = deepLinkHandlerProvider;
        this.deepLinkTrackerProvider = deepLinkTrackerProvider;
    }

    @Override
    public void setNavigationDelegate(DeepLinkingNavigationDelegate navigationDelegate) {
        this.navigationDelegate = new SCRATCHWeakReference<>(navigationDelegate);
    }

    @Override
    public boolean handleDeepLinking(Map<String, Object> data) {
        // A missing or non-String "app_route" value leaves result false, but the payload still
        // reaches every tracker below.
        Object route = data.get("app_route");
        boolean result = false;
        if (route instanceof String) {
            result = handleRoute(new SCRATCHRoute((String) route));
        }
        Stream.of(deepLinkTrackerProvider.buildDeepLinkTrackers()).forEach(tracker -> tracker.trackPayload(data));
        return result;
    }

    @Override
    public boolean handleRoute(@Nullable SCRATCHRoute route) {
        DeepLinkingNavigationDelegate navigationDelegate = this.navigationDelegate.get();
        if (route == null || navigationDelegate == null) {
            return false;
        }

        // Handlers are tried in provider order, and the first to return true ends the search.
        // Earlier handlers therefore win for routes that several could match.
        for (DeepLinkHandler handler : deepLinkHandlerProvider.buildDeepLinkHandlers()) {
            if (handler.tryHandleDeepLink(route, navigationDelegate)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean handleURI(String uriString) {
        try {
            URI uri = new URI(uriString);
            String scheme = uri.getScheme();
            if (scheme != null) {
                if (scheme.equalsIgnoreCase(Banner.getCustomScheme())) {
                    return handleRoute(new SCRATCHRoute(uri.toString().replaceFirst("^" + Pattern.quote(scheme + "://"), "")));
                }
                // Unlike the custom-scheme test, this lookup is case-sensitive against lowercase
                // "http" and "https".
                if (WEB_SCHEMES.contains(scheme)) {
                    return handleWebLink(uri.toURL());
                }
            }
        } catch (URISyntaxException | MalformedURLException ignored) {
            // Unparseable input, or a URI that cannot become a URL, counts as unhandled instead of
            // throwing.
            return false;
        }
        return false;
    }

    private boolean handleWebLink(URL url) {
        DeepLinkingNavigationDelegate navigationDelegate = this.navigationDelegate.get();
        if (navigationDelegate != null) {
            for (DeepLinkHandler handler : deepLinkHandlerProvider.buildDeepLinkHandlers()) {
                if (handler.tryHandleURL(url, navigationDelegate)) {
                    return true;
                }
            }
        }
        return false;
    }

}
