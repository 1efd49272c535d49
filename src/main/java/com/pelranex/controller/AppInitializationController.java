package com.pelranex.controller;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.pelranex.controller.viewdata.AppInitializationViewData;
import com.pelranex.controller.viewdata.CallbackResultViewData;

public interface AppInitializationController {

    /**
     * Creates basic data treatment for initialize the application and retrieves it.
     * @return the observable instance of the App Initialization.
     */
    @ObjectiveCName("appInitializedObservable")
    SCRATCHObservable<CallbackResultViewData<AppInitializationViewData>> getAppInitializedObservable();

    /**
     * Marks the login screen as seen. The caller gets no result back.
     */
    void setLoginScreenSeen();
}
