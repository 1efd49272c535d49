/*
 * Supplies the X-Auth header for HTTP requests and decides when to answer from connectivity, the
 * URL and the authentication state. fetchHeaders takes the first connection type.
 * handleConnectionType then does one of three things: it answers at once, it answers with an empty
 * map for URLs outside baseUrl, or it waits for the authentication state to leave not_authentified
 * and answers on the network queue. getAuthenticationHeaders builds the header from the current
 * user token and falls back to the anonymousToken property.
 */
package com.pelranex.api;

import com.annimon.stream.Stream;
import com.annimon.stream.function.Predicate;
import com.dralanor.itch.core.property.ItchPropertyResolver;
import com.dralanor.scratch.core.connectivity.SCRATCHConnectivityService;
import com.dralanor.scratch.core.credential.SCRATCHHttpHeaderProvider;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.filter.SCRATCHFilters;
import com.dralanor.scratch.core.operation.SCRATCHNetworkQueue;
import com.pelranex.context.AuthenticationInfo;
import com.pelranex.context.AuthenticationInfoProvider;
import com.pelranex.context.iga.AuthenticationServiceIGA;
import com.pelranex.model.AuthenticationState;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nonnull;

/**
 * Supplies the X-Auth header. URLs under the baseUrl property get it, at once while offline.
 * Other URLs get an empty map.
 */
public class HttpHeaderProviderOverture implements SCRATCHHttpHeaderProvider {

    /**
     * Reads the baseUrl and anonymousToken properties each time they are needed.
     */
    @Nonnull
    private final ItchPropertyResolver itchPropertyResolver;

    /**
     * Only the first connection type it emits for each request is used.
     */
    @Nonnull
    private final SCRATCHConnectivityService connectivityService;

    /**
     * Its state stream holds back requests under baseUrl that are not on the anonymous-token
     * paths.
     */
    @Nonnull
    private final AuthenticationServiceIGA authenticationServiceIGA;

    @Nonnull
    private final AuthenticationInfoProvider authenticationInfoProvider;

    /**
     * Queue on which the callback runs after waiting for authentication.
     */
    @Nonnull
    private final SCRATCHNetworkQueue networkQueue;

    public HttpHeaderProviderOverture(@Nonnull ItchPropertyResolver itchPropertyResolver,
                                      @Nonnull SCRATCHConnectivityService connectivityService,
                                      @Nonnull AuthenticationServiceIGA authenticationServiceIGA,
                                      @Nonnull AuthenticationInfoProvider authenticationInfoProvider,
                                      @Nonnull SCRATCHNetworkQueue networkQueue) {
        this.itchPropertyResolver = itchPropertyResolver;
        this.connectivityService = connectivityService;
        this.authenticationServiceIGA = authenticationServiceIGA;
        this.authenticationInfoProvider = authenticationInfoProvider;
        this.networkQueue = networkQueue;
    }

    /**
     * The answer arrives through callback, possibly after this method returns, once the first
     * connection type is known.
     */
    @Override
    public void fetchHeaders(@Nonnull final String url, @Nonnull Map<String, Object> headers, @Nonnull final HeadersReadyCallback callback) {
        connectivityService.getConnectionTypeObservable()
                .first()
                .subscribe(new SCRATCHObservable.CallbackWithWeakParent<SCRATCHConnectivityService.ConnectionType, HttpHeaderProviderOverture>(this) {
                    @Override
                    protected void onEvent(SCRATCHObservable.Token token, SCRATCHConnectivityService.ConnectionType connectionType, HttpHeaderProviderOverture httpHeaderProviderOverture) {
                        httpHeaderProviderOverture.handleConnectionType(url, callback, connectionType);
                    }
                });
    }

    private void handleConnectionType(@Nonnull String url,
                                      @Nonnull HeadersReadyCallback callback,
                                      SCRATCHConnectivityService.ConnectionType connectionType) {
        // While offline, only URLs under baseUrl receive X-Auth.
        if (connectionType == SCRATCHConnectivityService.ConnectionType.NO_INTERNET && shouldAddHttpHeaders(url)) {
            // Offline: answer right away instead of waiting for authentication
            callback.onHeadersReceived(getAuthenticationHeaders());
        } else {
            // Reached when online, or when offline for a URL outside baseUrl; only URLs under
            // baseUrl get X-Auth.
            if (shouldAddHttpHeaders(url)) {
                // Diagnostic and guest-token paths answer at once without waiting for
                // authentication; getAuthenticationHeaders then sends the anonymous token if no
                // user token is set.
                if (shouldUseAnonymousToken(url)) {
                    callback.onHeadersReceived(getAuthenticationHeaders());
                } else {
                    waitForAuthentication(callback);
                }
            } else {
                // No headers are added outside baseUrl, whatever the connectivity.
                callback.onHeadersReceived(Collections.<String, String>emptyMap());
            }
        }
    }

    /**
     * Answers at most once, with the first state that is not not_authentified; until such a state
     * arrives, the callback is not called.
     */
    private void waitForAuthentication(@Nonnull final HeadersReadyCallback callback) {
        authenticationServiceIGA.getAuthenticationStateObservable()
                .filter(SCRATCHFilters.isNotEqualTo(AuthenticationState.not_authentified))
                .first()
                .observeOn(networkQueue)
                .subscribe(new SCRATCHObservable.CallbackWithWeakParent<AuthenticationState, HttpHeaderProviderOverture>(this) {
                    @Override
                    protected void onEvent(SCRATCHObservable.Token token, AuthenticationState authenticationState, HttpHeaderProviderOverture httpHeaderProviderOverture) {
                        callback.onHeadersReceived(httpHeaderProviderOverture.getAuthenticationHeaders());
                    }
                });
    }

    /**
     * Read on every call, so a changed baseUrl property takes effect on the next request.
     */
    private String getBaseUrl() {
        return (String) itchPropertyResolver.get("baseUrl");
    }

    /**
     * A plain prefix test: with baseUrl "base", "base/stores" passes and "other/stores" does not.
     */
    private boolean shouldAddHttpHeaders(@Nonnull String url) {
        return url.startsWith(getBaseUrl());
    }

    /**
     * True when url starts with baseUrl plus either fixed path, e.g.
     * "base/token/customer/guest?x=1" for baseUrl "base"; because it is a prefix match, longer
     * segments such as "/diagnostic/basics" also pass.
     */
    private boolean shouldUseAnonymousToken(@Nonnull final String url) {
        final String baseUrl = getBaseUrl();
        return Stream.of("/diagnostic/basic", "/token/customer/guest")
                .anyMatch(new Predicate<String>() {
                    @Override
                    public boolean test(String s) {
                        return url.startsWith(baseUrl + s);
                    }
                });
    }

    /**
     * Builds a new map on each call, holding exactly one X-Auth entry.
     */
    @Override
    public Map<String, String> getAuthenticationHeaders() {
        Map<String, String> headers = new HashMap<>();
        // The token is read at call time, so headers delivered after waitForAuthentication reflect
        // the state reached by then.
        AuthenticationInfo authenticationInfo = authenticationInfoProvider.getAuthenticationInfo();
        if (authenticationInfo.getToken() != null) {
            // Authenticated user
            headers.put("X-Auth", authenticationInfo.getToken());
        } else {
            // Anonymous token
            headers.put("X-Auth", (String) itchPropertyResolver.get("anonymousToken"));
        }
        return headers;
    }

    /**
     * Returns false for every error without reading its arguments.
     */
    @Override
    public boolean processHttpError(String disaster, int i, String code, Map<String, String> errors) {
        return false;
    }

}
