/*
 * Tracks whether Stamps notifications are on and exposes that as a behavior subject of
 * StampsNotificationSettings. The subject starts inactive with the stored opened-app flag. The
 * constructor then asks the subscription service about the first marketing id and publishes the
 * answer. updateNotificationSetting enables or disables the subscription and publishes the
 * requested value once that succeeds. Each published value combines the subscription state with
 * the opened-app flag as read from key-value storage at that moment.
 */
package com.pelranex.service.impl.iga;

import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHObservableImpl;
import com.dralanor.scratch.core.event.SCRATCHObservables;
import com.dralanor.scratch.core.event.SCRATCHPromise;
import com.dralanor.scratch.core.storage.SCRATCHKeyValueStorage;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.context.StampsPwaMarketingIdProvider;
import com.pelranex.service.StampsNotificationService;
import com.pelranex.service.impl.StampsNotificationSubscriptionService;

@FieldsAndParametersAreNonnullByDefault
public class StampsNotificationSettingsServiceIGA implements StampsNotificationService {

    private final StampsNotificationSubscriptionService stampsNotificationSubscriptionService;
    private final StampsPwaMarketingIdProvider stampsPwaMarketingIdProvider;
    private final SCRATCHObservableImpl<StampsNotificationSettings> notificationSettings;
    private final SCRATCHKeyValueStorage keyValueStorage;
    /**
     * Storage key for the opened-app flag; this class only reads it, with false when absent.
     */
    public static final String HAS_OPEN_STAMPS_APP_YET = "hasOpenStampsAppYet";


    StampsNotificationSettingsServiceIGA(StampsNotificationSubscriptionService stampsNotificationSubscriptionService,
                                         StampsPwaMarketingIdProvider stampsPwaMarketingIdProvider,
                                         SCRATCHKeyValueStorage keyValueStorage) {
        this.stampsNotificationSubscriptionService = stampsNotificationSubscriptionService;
        this.stampsPwaMarketingIdProvider = stampsPwaMarketingIdProvider;
        // Until the lookup below succeeds, subscribers see isActive false.
        this.notificationSettings = SCRATCHObservables.behaviorSubject(new StampsNotificationSettings(false,
                keyValueStorage.getBoolean(HAS_OPEN_STAMPS_APP_YET, false)));
        this.keyValueStorage = keyValueStorage;

        SCRATCHPromise.fromSingle(stampsPwaMarketingIdProvider.getMarketingId().first())
                .onSuccessReturn(marketingId -> {
                    // An empty marketing id means there is no subscription to check, so it counts
                    // as disabled.
                    if (SCRATCHStringUtils.isNotEmpty(marketingId)) {
                        return stampsNotificationSubscriptionService.isEnabled(marketingId);
                    } else {
                        return SCRATCHPromise.resolved(false);
                    }
                }).onSuccess(this::notifyNewSettings);
    }

    @Override
    public SCRATCHObservable<StampsNotificationSettings> notificationSettings() {
        return notificationSettings;
    }

    @Override
    public void updateNotificationSetting(final boolean enable) {
        SCRATCHPromise.fromSingle(stampsPwaMarketingIdProvider.getMarketingId().first())
                .onSuccessReturn(marketingId -> {
                    // The settings published afterwards use the requested value, not the content
                    // returned by the service.
                    if (enable) {
                        return stampsNotificationSubscriptionService.enable(marketingId);
                    } else {
                        return stampsNotificationSubscriptionService.disable(marketingId);
                    }
                }).onSuccess(content -> notifyNewSettings(enable));
    }

    private void notifyNewSettings(Boolean hasStampsSubscription) {
        boolean hasOpenedStampsApp = keyValueStorage.getBoolean(HAS_OPEN_STAMPS_APP_YET, false);
        // isActive needs both the subscription and the opened-app flag: subscribed but never
        // opened gives (false, false), and opened but unsubscribed gives (false, true).
        StampsNotificationSettings newSettings = new StampsNotificationSettings(hasStampsSubscription && hasOpenedStampsApp,
                hasOpenedStampsApp);
        notificationSettings.notifyEvent(newSettings);
    }

}
