/*
 * Keeps three privacy statuses in behavior subjects and persists each one to key-value storage
 * under its own key. The constructor gives every subject its first value: if the property resolver
 * reports privacy settings as active, each value is read from storage; otherwise all three are set
 * to ALLOWED and storage is not touched. Each update method writes the enum name to storage, then
 * emits the new value, and resolves at once. shouldDisplayPrivacySettings combines the latest
 * three values, takes the first combined result, and resolves true if any of them is UNDEFINED.
 */
package com.pelranex.movetoscratch.privacy;

import com.annimon.stream.Stream;
import com.annimon.stream.function.Predicate;
import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.itch.core.property.ItchPropertyResolver;
import com.dralanor.scratch.core.event.SCRATCHBehaviorSubject;
import com.dralanor.scratch.core.event.SCRATCHFunction;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHObservableCombineLatest;
import com.dralanor.scratch.core.event.SCRATCHObservables;
import com.dralanor.scratch.core.event.SCRATCHPromise;
import com.dralanor.scratch.core.operation.SCRATCHNoContent;
import com.dralanor.scratch.core.storage.SCRATCHKeyValueStorage;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.bootstrap.PropertyResolverUtils;

import javax.annotation.Nonnull;

@FieldsAndParametersAreNonnullByDefault
@ObjectiveCName("SCRATCHPrivacySettingsImpl")
public class SCRATCHPrivacySettingsImpl implements SCRATCHPrivacySettings {

    /**
     * Storage keys. Renaming one leaves the values saved under the old key behind, and the setting
     * then reads back as UNDEFINED.
     */
    private static final String ALLOW_USAGE_MONITORING_KEY = "allowUsageMonitoring";
    private static final String ALLOW_STABILITY_MONITORING_KEY = "allowStabilityMonitoring";
    private static final String ALLOW_PERFORMANCE_MONITORING_KEY = "allowPerformanceMonitoring";

    /**
     * Created empty. loadStoredPrivacySettings in the constructor gives each subject its first
     * value, so subscribers and the combine in shouldDisplayPrivacySettings have a value to read.
     */
    private final SCRATCHBehaviorSubject<SCRATCHPrivacySettingAuthorizationStatus> allowUsageMonitoring = SCRATCHObservables.behaviorSubject();
    private final SCRATCHBehaviorSubject<SCRATCHPrivacySettingAuthorizationStatus> allowStabilityMonitoring = SCRATCHObservables.behaviorSubject();
    private final SCRATCHBehaviorSubject<SCRATCHPrivacySettingAuthorizationStatus> allowPerformanceMonitoring = SCRATCHObservables.behaviorSubject();

    private final SCRATCHKeyValueStorage keyValueStorage;

    public SCRATCHPrivacySettingsImpl(SCRATCHKeyValueStorage keyValueStorage, ItchPropertyResolver propertyResolver) {
        this.keyValueStorage = keyValueStorage;
        // Must come after keyValueStorage is assigned, because reading from disk uses it.
        loadStoredPrivacySettings(PropertyResolverUtils.arePrivacySettingsActive(propertyResolver));
    }

    @Override
    @Nonnull
    public
    SCRATCHPromise<Boolean> shouldDisplayPrivacySettings() {
        SCRATCHObservableCombineLatest.Builder combineLatestBuilder = new SCRATCHObservableCombineLatest.Builder();
        // Each TypedValue remembers its slot in the combined Object[]. The order of the
        // addObservable calls fixes those slots, and the getFromArray calls below rely on it.
        SCRATCHObservableCombineLatest.TypedValue<SCRATCHPrivacySettingAuthorizationStatus> allowUsageTypedValue = combineLatestBuilder.addObservable(allowUsageMonitoring);
        SCRATCHObservableCombineLatest.TypedValue<SCRATCHPrivacySettingAuthorizationStatus> allowStabilityTypedValue = combineLatestBuilder.addObservable(allowStabilityMonitoring);
        SCRATCHObservableCombineLatest.TypedValue<SCRATCHPrivacySettingAuthorizationStatus> allowPerformanceTypedValue = combineLatestBuilder.addObservable(allowPerformanceMonitoring);

        // first() limits the result to one combined emission, so a status that changes after this
        // point does not change an already resolved answer.
        return SCRATCHPromise.fromSingle(combineLatestBuilder.build().first())
            .onSuccessReturn(isAnyPrivacySettingUndefined(allowUsageTypedValue, allowStabilityTypedValue, allowPerformanceTypedValue));
    }

    private
    SCRATCHFunction<Object[], SCRATCHPromise< Boolean >> isAnyPrivacySettingUndefined(
        final SCRATCHObservableCombineLatest.TypedValue<SCRATCHPrivacySettingAuthorizationStatus> allowUsageTypedValue,
        final SCRATCHObservableCombineLatest.TypedValue<SCRATCHPrivacySettingAuthorizationStatus> allowStabilityTypedValue,
        final SCRATCHObservableCombineLatest.TypedValue<SCRATCHPrivacySettingAuthorizationStatus> allowPerformanceTypedValue
    ) {
        return new SCRATCHFunction<Object[], SCRATCHPromise< Boolean >>() {
            @Override
            public SCRATCHPromise< Boolean > apply(Object[] values) {
                SCRATCHPrivacySettingAuthorizationStatus allowUsage = allowUsageTypedValue.getFromArray(values);
                SCRATCHPrivacySettingAuthorizationStatus allowStability = allowStabilityTypedValue.getFromArray(values);
                SCRATCHPrivacySettingAuthorizationStatus allowPerformance = allowPerformanceTypedValue.getFromArray(values);

                // Example: ALLOWED, UNDEFINED, DENIED resolves true, while ALLOWED, DENIED, DENIED
                // resolves false. When privacy settings are inactive, all three are ALLOWED and
                // the answer is false.
                return SCRATCHPromise.resolved(Stream.of(allowUsage, allowStability, allowPerformance).anyMatch(undefined()));
            }
        };
    }

    private
    Predicate< SCRATCHPrivacySettingAuthorizationStatus > undefined() {
        return new Predicate< SCRATCHPrivacySettingAuthorizationStatus >() {
            @Override
            public boolean test(SCRATCHPrivacySettingAuthorizationStatus status) {
                // Only UNDEFINED counts. DENIED is treated as a choice already made.
                return status == SCRATCHPrivacySettingAuthorizationStatus.UNDEFINED;
            }
        };
    }

    @Nonnull
    @Override
    public SCRATCHObservable<SCRATCHPrivacySettingAuthorizationStatus> allowUsageMonitoring() {
        return allowUsageMonitoring;
    }

    @Nonnull
    @Override
    public SCRATCHPromise<SCRATCHNoContent> updateAllowUsageMonitoring(SCRATCHPrivacySettingAuthorizationStatus allowUsageMonitoring) {
        // Storage is written before notifying, so any subscriber reacting to the event finds
        // storage already updated. name() is stored so that readPrivacySettingFromDisk can parse
        // it back with valueOf.
        keyValueStorage.putString(ALLOW_USAGE_MONITORING_KEY, allowUsageMonitoring.name());
        this.allowUsageMonitoring.notifyEvent(allowUsageMonitoring);

        // Resolves immediately and does not wait for any subscriber or the storage call to report
        // back.
        return SCRATCHPromise.resolved(SCRATCHNoContent.sharedInstance());
    }

    @Nonnull
    @Override
    public SCRATCHObservable<SCRATCHPrivacySettingAuthorizationStatus> allowPerformanceMonitoring() {
        return allowPerformanceMonitoring;
    }

    @Nonnull
    @Override
    public SCRATCHPromise<SCRATCHNoContent> updateAllowPerformanceMonitoring(SCRATCHPrivacySettingAuthorizationStatus allowPerformanceMonitoring) {
        // Same write-then-notify order as the usage update, under the performance key.
        keyValueStorage.putString(ALLOW_PERFORMANCE_MONITORING_KEY, allowPerformanceMonitoring.name());
        this.allowPerformanceMonitoring.notifyEvent(allowPerformanceMonitoring);

        return SCRATCHPromise.resolved(SCRATCHNoContent.sharedInstance());
    }

    @Nonnull
    @Override
    public SCRATCHObservable<SCRATCHPrivacySettingAuthorizationStatus> allowStabilityMonitoring() {
        return allowStabilityMonitoring;
    }

    @Nonnull
    @Override
    public SCRATCHPromise<SCRATCHNoContent> updateAllowStabilityMonitoring(SCRATCHPrivacySettingAuthorizationStatus allowStabilityMonitoring) {
        // Same write-then-notify order as the usage update, under the stability key.
        keyValueStorage.putString(ALLOW_STABILITY_MONITORING_KEY, allowStabilityMonitoring.name());
        this.allowStabilityMonitoring.notifyEvent(allowStabilityMonitoring);

        return SCRATCHPromise.resolved(SCRATCHNoContent.sharedInstance());
    }

    private void loadStoredPrivacySettings(boolean arePrivacySettingsActive)
    {
        // When the property is inactive, storage is neither read nor written, so stored choices
        // are kept and come back if the property turns on again.
        if (arePrivacySettingsActive) {
            allowUsageMonitoring.notifyEvent(readPrivacySettingFromDisk(ALLOW_USAGE_MONITORING_KEY));
            allowStabilityMonitoring.notifyEvent(readPrivacySettingFromDisk(ALLOW_STABILITY_MONITORING_KEY));
            allowPerformanceMonitoring.notifyEvent(readPrivacySettingFromDisk(ALLOW_PERFORMANCE_MONITORING_KEY));
        } else {
            // Forcing ALLOWED makes SCRATCHMonitoringToolsManagerImpl start every registered tool
            // and makes shouldDisplayPrivacySettings resolve false.
            allowUsageMonitoring.notifyEvent(SCRATCHPrivacySettingAuthorizationStatus.ALLOWED);
            allowStabilityMonitoring.notifyEvent(SCRATCHPrivacySettingAuthorizationStatus.ALLOWED);
            allowPerformanceMonitoring.notifyEvent(SCRATCHPrivacySettingAuthorizationStatus.ALLOWED);
        }
    }

    /**
     * A missing key falls back to the name of UNDEFINED. A stored string that matches no constant
     * makes valueOf throw IllegalArgumentException, which is caught below and also gives
     * UNDEFINED. Example: a stored "DENIED" gives DENIED, while a stored "denied" gives UNDEFINED
     * because valueOf is case-sensitive.
     */
    private SCRATCHPrivacySettingAuthorizationStatus readPrivacySettingFromDisk(String key)
    {
        try {
            return SCRATCHPrivacySettingAuthorizationStatus.valueOf(
                keyValueStorage.getString(
                    key,
                    SCRATCHPrivacySettingAuthorizationStatus.UNDEFINED.name()
                )
            );
        } catch (IllegalArgumentException e) {
            return SCRATCHPrivacySettingAuthorizationStatus.UNDEFINED;
        }
    }
}
