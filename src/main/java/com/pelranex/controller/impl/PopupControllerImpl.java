/*
 * Decides which one-time popup to show and records when one has been seen, handing each decision
 * and record to the what's-new, validity-date or user-comments provider. popupToShow asks the
 * providers in a fixed priority order, and flagPopupAsSeen sends a popup type back to its matching
 * provider. Separately, messageToDisplay reads and clears an "accountCreated" flag in key-value
 * storage, so the account-created message is returned once each time the flag is set. The
 * user-comments provider is built in the constructor rather than injected.
 */
package com.pelranex.controller.impl;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.scratch.core.applicationstate.SCRATCHApplicationState;
import com.dralanor.scratch.core.logging.SCRATCHLogger;
import com.dralanor.scratch.core.storage.SCRATCHKeyValueStorage;
import com.pelranex.controller.PopupController;
import com.pelranex.controller.PopupType;
import com.pelranex.controller.viewdata.ValidityPeriodEditableViewData;
import com.pelranex.controller.viewdata.WhatsNewViewData;
import com.pelranex.core.LocalizedString;
import com.pelranex.popup.UserCommentsPopupProvider;
import com.pelranex.popup.ValidityDatesPopupProvider;
import com.pelranex.popup.WhatsNewPopupProvider;
import com.pelranex.service.AnalyticsService;
import com.pelranex.service.DeviceService;
import com.pelranex.service.UserCommentsAction;

import javax.annotation.Nonnull;

public class PopupControllerImpl implements PopupController {
    private static final String TAG = PopupControllerImpl.class.getName();
    @Nonnull
    private LocalizedStringSource localizedStringSource;
    @Nonnull
    private SCRATCHKeyValueStorage keyValueStorage;
    @Nonnull
    private WhatsNewPopupProvider whatsNewProvider;
    @Nonnull
    private ValidityDatesPopupProvider validityDatesProvider;
    @Nonnull
    private UserCommentsPopupProvider userCommentsProvider;

    PopupControllerImpl(@Nonnull SCRATCHApplicationState applicationState,
                        @Nonnull SCRATCHKeyValueStorage scratchKeyValueStorage,
                        @Nonnull AnalyticsService analyticsService,
                        @Nonnull LocalizedStringSource localizedStringSource,
                        @Nonnull WhatsNewPopupProvider whatsNewProvider,
                        @Nonnull ValidityDatesPopupProvider validityDatesProvider,
                        @Nonnull DeviceService deviceService) {
        this.localizedStringSource = localizedStringSource;
        this.keyValueStorage = scratchKeyValueStorage;
        this.whatsNewProvider = whatsNewProvider;
        this.validityDatesProvider = validityDatesProvider;
        // Built here from the same key-value storage the controller keeps. The application state,
        // analytics and device service are used only for this provider.
        this.userCommentsProvider = new UserCommentsPopupProvider(scratchKeyValueStorage,
                analyticsService,
                deviceService,
                applicationState);

    }

    // Determines which popup must be shown
    @Override
    public PopupType popupToShow() {
        // The priority is what's new, then validity dates, then user comments. The first provider
        // whose mustShow is true wins and later providers are not asked. For example, if both
        // what's new and user comments are due, whatsnew is returned.
        if (whatsNewProvider.mustShow()) {
            return PopupType.whatsnew;
        }

        if (validityDatesProvider.mustShow()) {
            return PopupType.validityDateSelection;
        }

        if (userCommentsProvider.mustShow()) {
            return PopupType.userComments;
        }

        return PopupType.none;
    }

    @Override
    public void flagPopupAsSeen(PopupType popupType) {
        // Switching on a null popupType throws NullPointerException.
        switch (popupType) {
            case whatsnew:
                whatsNewProvider.setAsShown();
                break;
            case validityDateSelection:
                validityDatesProvider.setAsShown();
                break;
            case userComments:
                userCommentsProvider.setAsShown();
                break;
            case none:
            default:
                // Nothing to save
                break;
        }
    }

    @Override
    public void trackUserComment(UserCommentsAction userCommentsAction) {
        SCRATCHLogger.d(TAG, "Tracking userCommentsAction" + userCommentsAction);
        // The action is forwarded to the user-comments provider.
        userCommentsProvider.trackUserCommentsAction(userCommentsAction);
    }

    @Override
    public String messageToDisplay() {
        // The flag defaults to false when absent. It is cleared before the message is returned, so
        // a second call returns null until something sets the flag again. Callers must handle
        // null.
        if (keyValueStorage.getBoolean("accountCreated", false)) {
            keyValueStorage.putBoolean("accountCreated", false);
            return localizedStringSource.get(LocalizedString.CREATE_ACCOUNT_SUCCESS_MESSAGE);
        }
        return null;
    }

    @Override
    public void updateValidityPeriodViewData(ValidityPeriodEditableViewData data) {
        // Edits to the validity period are handed straight to the validity-dates provider.
        validityDatesProvider.updateValidityPeriodViewData(data);
    }

    @Override
    public ValidityPeriodEditableViewData validityPeriodViewData() {
        // The view data is created by the provider on each call.
        return validityDatesProvider.createViewData();
    }

    @Override
    public WhatsNewViewData currentWhatsNew() {
        // The current what's-new content comes from the what's-new provider.
        return whatsNewProvider.createCurrentWhatsNew();
    }

}
