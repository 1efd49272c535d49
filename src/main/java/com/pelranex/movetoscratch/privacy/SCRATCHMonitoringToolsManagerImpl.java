/*
 * Binds three groups of monitoring tools (usage, stability and performance) to the matching
 * observable privacy setting. Each register method may run only once, and a second call throws
 * IllegalStateException. Registering subscribes to the setting, turns each status into whether it
 * equals ALLOWED, drops repeated results, and then starts every tool in the group on true or stops
 * every tool on false. UNDEFINED and DENIED both count as not allowed. All three subscriptions are
 * kept in a subscription manager that this object owns.
 */
package com.pelranex.movetoscratch.privacy;

import com.annimon.stream.Stream;
import com.annimon.stream.function.Consumer;
import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.core.event.SCRATCHConsumer2;
import com.dralanor.scratch.core.event.SCRATCHFunction;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHSubscriptionManager;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

@FieldsAndParametersAreNonnullByDefault
@ObjectiveCName("SCRATCHMonitoringToolsManagerImpl")
public class SCRATCHMonitoringToolsManagerImpl implements SCRATCHMonitoringToolsManager {

    /**
     * All three subscriptions are added here, and they live as long as this manager does.
     */
    private final SCRATCHSubscriptionManager objectLifecycleBoundSubscriptionManager = new SCRATCHSubscriptionManager();
    /**
     * getAndSet reads and flips the flag in one atomic step, so only the first caller ever sees
     * false, even when two calls race.
     */
    private final AtomicBoolean usageMonitoringToolsRegistered = new AtomicBoolean(false);
    private final AtomicBoolean stabilityMonitoringToolsRegistered = new AtomicBoolean(false);
    private final AtomicBoolean performanceMonitoringToolsRegistered = new AtomicBoolean(false);

    private final SCRATCHPrivacySettings privacySettings;

    public
    SCRATCHMonitoringToolsManagerImpl(SCRATCHPrivacySettings privacySettings)
    {
        this.privacySettings = privacySettings;
    }

    @Override
    public void registerUsageMonitoringTools(List<SCRATCHMonitoringTool> usageMonitoringTools) {
        if (usageMonitoringToolsRegistered.getAndSet(true)) {
            throw new IllegalStateException("registerUsageMonitoringTools shall only be called once in the bootstrap phase");
        }
        // The flag is already set before this subscribe runs, so a second call throws before it
        // can add a second subscription.
        subscribeToPrivacySetting(privacySettings.allowUsageMonitoring(), usageMonitoringTools);
    }

    @Override
    public void registerStabilityMonitoringTools(List<SCRATCHMonitoringTool> stabilityMonitoringTools) {
        if (stabilityMonitoringToolsRegistered.getAndSet(true)) {
            throw new IllegalStateException("registerStabilityMonitoringTools shall only be called once in the bootstrap phase");
        }
        // Same once-only pattern as usage, with its own flag and the stability setting.
        subscribeToPrivacySetting(privacySettings.allowStabilityMonitoring(), stabilityMonitoringTools);
    }

    @Override
    public void registerPerformanceMonitoringTools(List<SCRATCHMonitoringTool> performanceMonitoringTools) {
        if (performanceMonitoringToolsRegistered.getAndSet(true)) {
            throw new IllegalStateException("registerPerformanceMonitoringTools shall only be called once in the bootstrap phase");
        }
        // Same once-only pattern as usage, with its own flag and the performance setting.
        subscribeToPrivacySetting(privacySettings.allowPerformanceMonitoring(), performanceMonitoringTools);
    }

    private
    void subscribeToPrivacySetting(SCRATCHObservable<SCRATCHPrivacySettingAuthorizationStatus> privacySetting, List<SCRATCHMonitoringTool> monitoringTools) {
        privacySetting
            .map(
                new SCRATCHFunction<SCRATCHPrivacySettingAuthorizationStatus, Boolean> () {
                    @Override
                    public Boolean apply(SCRATCHPrivacySettingAuthorizationStatus authorizationStatus) {
                        // Only ALLOWED maps to true. UNDEFINED and DENIED both map to false.
                        return authorizationStatus == SCRATCHPrivacySettingAuthorizationStatus.ALLOWED;
                    }
                }
            )
            .distinctUntilChanged()
            .subscribe(objectLifecycleBoundSubscriptionManager, this, new PrivacySettingAuthorizationStatusConsumer(monitoringTools));
    }

    /**
     * Static, so it holds only the tool list. The manager arrives as the second argument of accept
     * and is not used here.
     */
    @FieldsAndParametersAreNonnullByDefault
    private static
    class PrivacySettingAuthorizationStatusConsumer implements SCRATCHConsumer2<Boolean, SCRATCHMonitoringToolsManagerImpl> {

        private final List<SCRATCHMonitoringTool> monitoringTools;

        PrivacySettingAuthorizationStatusConsumer(List<SCRATCHMonitoringTool> monitoringTools) {
            this.monitoringTools = monitoringTools;
        }

        @Override
        public void accept(final Boolean isAllowed, SCRATCHMonitoringToolsManagerImpl manager) {
            // Tools are handled in list order. An empty list makes this do nothing.
            Stream.of(monitoringTools)
                    .forEach(
                        new Consumer<SCRATCHMonitoringTool>() {
                            @Override
                            public void accept(SCRATCHMonitoringTool monitoringTool) {
                                // One boolean drives the whole group, so the tools in a group are
                                // always started or stopped together.
                                if (isAllowed) {
                                    monitoringTool.startMonitoring();
                                } else {
                                    monitoringTool.stopMonitoring();
                                }
                            }
                        }
                    );
        }
    }
}
