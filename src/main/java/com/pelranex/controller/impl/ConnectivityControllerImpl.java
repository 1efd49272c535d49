/*
 * Exposes the connectivity service's connection-type stream as reachability view data. Each
 * connection type emitted is mapped to a successful result with a flag that says whether an
 * internet connection is present. The class keeps no state beyond the injected service.
 */
package com.pelranex.controller.impl;

import com.dralanor.scratch.core.connectivity.SCRATCHConnectivityService;
import com.dralanor.scratch.core.event.SCRATCHFunction;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.pelranex.controller.ConnectivityController;
import com.pelranex.controller.viewdata.CallbackResultViewData;
import com.pelranex.controller.viewdata.ReachabilityStateViewData;
import com.pelranex.controller.viewdata.impl.CallbackResultViewDataImpl;
import com.pelranex.controller.viewdata.impl.ReachabilityStateViewDataImpl;

public class ConnectivityControllerImpl implements ConnectivityController {

    private SCRATCHConnectivityService connectivityService;

    public ConnectivityControllerImpl(SCRATCHConnectivityService connectivityService) {
        this.connectivityService = connectivityService;
    }

    @Override
    public SCRATCHObservable<CallbackResultViewData<ReachabilityStateViewData>> getReachabilityStateObservable() {
        return connectivityService.getConnectionTypeObservable().map(new SCRATCHFunction<SCRATCHConnectivityService.ConnectionType, CallbackResultViewData<ReachabilityStateViewData>>() {
            @Override
            public CallbackResultViewData<ReachabilityStateViewData> apply(SCRATCHConnectivityService.ConnectionType connectionType) {
                // Only NO_INTERNET counts as offline; every other connection type yields true. The
                // result is always wrapped as a success, never as an error.
                boolean hasInternetConnection = connectionType != SCRATCHConnectivityService.ConnectionType.NO_INTERNET;
                return new CallbackResultViewDataImpl<>(new ReachabilityStateViewDataImpl(hasInternetConnection));
            }
        });
    }
}
