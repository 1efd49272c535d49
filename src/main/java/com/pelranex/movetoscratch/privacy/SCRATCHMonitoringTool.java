/*
 * Declares a tool that SCRATCHMonitoringToolsManagerImpl starts or stops as its privacy setting
 * changes.
 */
package com.pelranex.movetoscratch.privacy;

import com.google.j2objc.annotations.ObjectiveCName;

@ObjectiveCName("SCRATCHMonitoringTool")
public interface SCRATCHMonitoringTool {

    void startMonitoring();

    void stopMonitoring();

}
