/*
 * Decides when to ask the user to rate or comment on the app, and keeps its state in key-value
 * storage. The popup is due once canAskForComments holds and at least ten foreground events have
 * been counted while it held. A positive rating stops all future asks. Any other response defers
 * asking until the app version number rises, and at that point the launch count restarts from
 * zero. computeCanAskForComments rebuilds the flag at construction and after each tracked
 * response.
 */
package com.pelranex.popup;

import com.dralanor.scratch.core.applicationstate.SCRATCHApplicationState;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.logging.SCRATCHLogger;
import com.dralanor.scratch.core.storage.SCRATCHKeyValueStorage;
import com.pelranex.controller.impl.VersionHelper;
import com.pelranex.service.AnalyticsService;
import com.pelranex.service.DeviceService;
import com.pelranex.service.UserCommentsAction;

import javax.annotation.Nonnull;

public class UserCommentsPopupProvider implements PopupProvider {

    private static final String TAG = UserCommentsPopupProvider.class.getName();

    /**
     * The count rises on each FOREGROUND state change that the subscription below observes, not on
     * each process start.
     */
    private static final int LAUNCH_COUNT_REQUIRED = 10;

    private static final String KEY_APP_LAUNCH_COUNT = "popupUCAppLaunchCount";
    private static final String KEY_NEVER_ASK_AGAIN = "popupUCNeverAskAgain";
    private static final String KEY_ASK_NEXT_MINOR_UPDATE = "popupUCAskNextMinorUpdate";
    private static final String KEY_LATEST_VERSION_UPDATE_SEEN = "popupUCLatestVersionUpdateSeen";

    /**
     * This caches the result of computeCanAskForComments and gates both counting and mustShow.
     */
    private boolean canAskForComments;
    private final int currentVersion;

    @Nonnull
    private final SCRATCHKeyValueStorage keyValueStorage;
    @Nonnull
    private final AnalyticsService analyticsService;

    public UserCommentsPopupProvider(@Nonnull SCRATCHKeyValueStorage keyValueStorage, @Nonnull AnalyticsService analyticsService, @Nonnull DeviceService deviceService, @Nonnull SCRATCHApplicationState applicationState) {
        // Storing the version as an int lets computeCanAskForComments compare versions with >.
        this.currentVersion = VersionHelper.createIntVersion(deviceService.getAppVersion());
        this.keyValueStorage = keyValueStorage;
        this.analyticsService = analyticsService;

        // The flag and any count reset for a new version are settled before the subscription can
        // count the first foreground event.
        computeCanAskForComments();

        applicationState.getStateChangedObservable().subscribe(new SCRATCHObservable.Callback<SCRATCHApplicationState.State>() {
            @Override
            public void onEvent(@Nonnull SCRATCHObservable.Token token, SCRATCHApplicationState.State state) {
                // No foreground events are counted while asking is blocked.
                if (canAskForComments && state == SCRATCHApplicationState.State.FOREGROUND) {
                    int launchCount = keyValueStorage.getInt(KEY_APP_LAUNCH_COUNT, 0);
                    launchCount++;
                    keyValueStorage.putInt(KEY_APP_LAUNCH_COUNT, launchCount);
                    SCRATCHLogger.d(TAG, "New app launch count = " + launchCount);
                }
            }
        });
    }

    @Override
    public boolean mustShow() {
        // For example, with the flag true and a stored count of 9 this returns false; the next
        // counted foreground event stores 10 and makes it true.
        return canAskForComments && keyValueStorage.getInt(KEY_APP_LAUNCH_COUNT, 0) >= LAUNCH_COUNT_REQUIRED;
    }

    /**
     * The shown state comes only from the user's response passed to trackUserCommentsAction, not
     * from this call.
     */
    @Override
    public void setAsShown() {
        // Nothing to do here
    }

    public void trackUserCommentsAction(UserCommentsAction userAction) {
        analyticsService.trackUserAppRatingAction(userAction);

        // An action not listed here leaves storage unchanged, but the analytics call and the
        // recomputation still run.
        switch (userAction) {
            case Dialog_dismissed:
            case Rate_no:
            case Inform_yes:
            case Inform_no:
                // Recording the current version means asking resumes only once a provider is built
                // under a higher version number.
                keyValueStorage.putBoolean(KEY_ASK_NEXT_MINOR_UPDATE, true);
                keyValueStorage.putInt(KEY_LATEST_VERSION_UPDATE_SEEN, currentVersion);
                break;
            case Rate_yes:
                keyValueStorage.putBoolean(KEY_NEVER_ASK_AGAIN, true);
                break;
        }

        computeCanAskForComments();
    }

    private void computeCanAskForComments() {
        // The never-ask key overrides every other key.
        canAskForComments = !keyValueStorage.getBoolean(KEY_NEVER_ASK_AGAIN, false);

        if (canAskForComments) {
            boolean askForNextMinorUpdate = keyValueStorage.getBoolean(KEY_ASK_NEXT_MINOR_UPDATE, false);
            if (askForNextMinorUpdate) {
                int lastVersionUpdateSeen = keyValueStorage.getInt(KEY_LATEST_VERSION_UPDATE_SEEN, 0);

                // For example, deferred at version 120: a provider built under 121 re-enables
                // asking, clears the deferral and zeroes the count, while one built under 120
                // keeps asking off.
                if (currentVersion > lastVersionUpdateSeen) {
                    SCRATCHLogger.d(TAG, "New version detected, resetting flag to show comments popup");
                    canAskForComments = true;
                    keyValueStorage.putBoolean(KEY_ASK_NEXT_MINOR_UPDATE, false);
                    // Restarting the count makes the new version wait for ten fresh foreground
                    // events.
                    keyValueStorage.putInt(KEY_APP_LAUNCH_COUNT, 0);
                } else {
                    SCRATCHLogger.d(TAG, "Still on the same version, won't show comments popup");
                    canAskForComments = false;
                }
            }
        }
    }
}
