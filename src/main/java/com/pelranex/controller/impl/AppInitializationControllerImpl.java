/*
 * A thin controller that exposes the initialization service's observable to callers and forwards
 * the login-screen-seen flag to that same service; it keeps no state beyond the service reference.
 */
package com.pelranex.controller.impl;

import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.pelranex.controller.AppInitializationController;
import com.pelranex.controller.viewdata.AppInitializationViewData;
import com.pelranex.controller.viewdata.CallbackResultViewData;
import com.pelranex.service.InitializationService;

public class AppInitializationControllerImpl implements AppInitializationController {
    private InitializationService initializationService;

    public AppInitializationControllerImpl(InitializationService initializationService) {
        this.initializationService = initializationService;
    }

    @Override
    public SCRATCHObservable<CallbackResultViewData<AppInitializationViewData>> getAppInitializedObservable() {
        // The service's observable is returned as is, with no wrapping or mapping.
        return initializationService.getInitializationObservable();
    }

    @Override
    public void setLoginScreenSeen() {
        initializationService.setLoginScreenSeen();
    }
}
