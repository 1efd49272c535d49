/*
 * Exposes network reachability as an observable, with each state wrapped in CallbackResultViewData
 * like the other controller results.
 */
package com.pelranex.controller;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.pelranex.controller.viewdata.CallbackResultViewData;
import com.pelranex.controller.viewdata.ReachabilityStateViewData;

public interface ConnectivityController {
    @ObjectiveCName("reachabilityStateObservable")
    SCRATCHObservable<CallbackResultViewData<ReachabilityStateViewData>> getReachabilityStateObservable();
}
