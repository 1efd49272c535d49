/*
 * Exposes app start-up as an observable of callback results carrying initialization data, and
 * records that the login screen has been seen.
 */
package com.pelranex.service;

import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.pelranex.controller.viewdata.AppInitializationViewData;
import com.pelranex.controller.viewdata.CallbackResultViewData;

public interface InitializationService {
    SCRATCHObservable<CallbackResultViewData<AppInitializationViewData>> getInitializationObservable();

    void setLoginScreenSeen();
}
