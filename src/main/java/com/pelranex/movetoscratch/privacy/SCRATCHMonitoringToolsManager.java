package com.pelranex.movetoscratch.privacy;

import com.google.j2objc.annotations.ObjectiveCName;

import java.util.List;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
@ObjectiveCName("SCRATCHMonitoringToolsManager")
public interface SCRATCHMonitoringToolsManager {

    /**
     * Calling this method multiple times will result in an exception.
     */
    void registerUsageMonitoringTools(List<SCRATCHMonitoringTool> usageMonitoringTools);

    /**
     * Calling this method multiple times will result in an exception.
     */
    void registerStabilityMonitoringTools(List<SCRATCHMonitoringTool> stabilityMonitoringTools);

    /**
     * Calling this method multiple times will result in an exception.
     */
    void registerPerformanceMonitoringTools(List<SCRATCHMonitoringTool> performanceMonitoringTools);

}
