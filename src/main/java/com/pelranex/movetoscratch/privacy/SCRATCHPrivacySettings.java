/*
 * Declares three privacy settings (usage, stability and performance monitoring). Each one is an
 * observable status with an update method that returns a promise without content.
 * shouldDisplayPrivacySettings resolves asynchronously to a Boolean. In SCRATCHPrivacySettingsImpl
 * it is true when any of the three statuses is UNDEFINED.
 */
package com.pelranex.movetoscratch.privacy;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHPromise;
import com.dralanor.scratch.core.operation.SCRATCHNoContent;

import javax.annotation.Nonnull;

@ObjectiveCName("SCRATCHPrivacySettings")
public interface SCRATCHPrivacySettings {

    @Nonnull
    SCRATCHObservable<SCRATCHPrivacySettingAuthorizationStatus> allowUsageMonitoring();

    /**
     * In SCRATCHPrivacySettingsImpl this stores the value and emits it on the observable before
     * resolving.
     */
    @Nonnull
    SCRATCHPromise<SCRATCHNoContent> updateAllowUsageMonitoring(SCRATCHPrivacySettingAuthorizationStatus allowUsageMonitoring);

    @Nonnull
    SCRATCHObservable<SCRATCHPrivacySettingAuthorizationStatus> allowStabilityMonitoring();

    @Nonnull
    SCRATCHPromise<SCRATCHNoContent> updateAllowStabilityMonitoring(SCRATCHPrivacySettingAuthorizationStatus allowStabilityMonitoring);

    @Nonnull
    SCRATCHObservable<SCRATCHPrivacySettingAuthorizationStatus> allowPerformanceMonitoring();

    @Nonnull
    SCRATCHPromise<SCRATCHNoContent> updateAllowPerformanceMonitoring(SCRATCHPrivacySettingAuthorizationStatus allowPerformanceMonitoring);

    /**
     * This is an async operation so you should wait for it to resolve before displaying the privacy settings UI.
     */
    @Nonnull
    SCRATCHPromise<Boolean> shouldDisplayPrivacySettings();

}
