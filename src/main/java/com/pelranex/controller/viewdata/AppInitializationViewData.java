package com.pelranex.controller.viewdata;

import com.google.j2objc.annotations.ObjectiveCName;

/**
 * Only isAppReady has an Objective-C name override.
 */
public interface AppInitializationViewData {
    @ObjectiveCName("appReady")
    boolean isAppReady();
    boolean shouldShowPrivacyPrompt();
    boolean shouldShowLogin();
    boolean isInMaintenanceMode();
}
