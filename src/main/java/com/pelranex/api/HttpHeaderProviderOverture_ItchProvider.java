/*
 * Creates a new HttpHeaderProviderOverture on every get call. It passes the property resolver,
 * connectivity service, authentication service, authentication info provider and network queue,
 * looked up in its scope without qualifiers and in constructor order.
 */
package com.pelranex.api;

import com.dralanor.itch.core.property.ItchPropertyResolver;
import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.dralanor.scratch.core.connectivity.SCRATCHConnectivityService;
import com.dralanor.scratch.core.operation.SCRATCHNetworkQueue;
import com.pelranex.context.AuthenticationInfoProvider;
import com.pelranex.context.iga.AuthenticationServiceIGA;

final public class HttpHeaderProviderOverture_ItchProvider extends ItchNewInstanceProvider<HttpHeaderProviderOverture> {
    /**
     * The lookups run on each call rather than when this provider is created, so each instance
     * gets the bindings present at that moment.
     */
    @Override public HttpHeaderProviderOverture get() {
        return new HttpHeaderProviderOverture(
        scope.get(ItchType.of(ItchPropertyResolver.class), ItchQualifierValues.empty()),
        scope.get(ItchType.of(SCRATCHConnectivityService.class), ItchQualifierValues.empty()),
        scope.get(ItchType.of(AuthenticationServiceIGA.class), ItchQualifierValues.empty()),
        scope.get(ItchType.of(AuthenticationInfoProvider.class), ItchQualifierValues.empty()),
        scope.get(ItchType.of(SCRATCHNetworkQueue.class), ItchQualifierValues.empty()));
        }
        }
