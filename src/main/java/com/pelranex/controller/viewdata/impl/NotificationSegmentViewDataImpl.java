/*
 * Describes one notification setting segment for display, pairing a segment type with optional
 * warning text, a warning action, an editable flag and an activated flag. Title and caption are
 * not stored but looked up on each call from the localized string source, chosen by the segment
 * type. The two constructors differ only in the warning: the shorter one leaves the warning text
 * null and sets the action to None, so callers can check the action without a null test.
 */
package com.pelranex.controller.viewdata.impl;

import com.dralanor.circumflex.LocalizedStringSource;
import com.pelranex.controller.viewdata.NotificationSegmentAction;
import com.pelranex.controller.viewdata.NotificationSegmentType;
import com.pelranex.controller.viewdata.NotificationSegmentViewData;
import com.pelranex.core.LocalizedString;

public class NotificationSegmentViewDataImpl implements NotificationSegmentViewData {
    private NotificationSegmentType type;
    private String warning;
    private NotificationSegmentAction warningAction;
    private Boolean isEnabledForModification;
    private Boolean isActivated;

    private LocalizedStringSource localizedStringSource;

    /**
     * Stores every argument as given, with no null checks; a null warning action here is kept as
     * null rather than replaced with None.
     */
    public NotificationSegmentViewDataImpl(NotificationSegmentType type, String warning, NotificationSegmentAction warningAction, Boolean isEnabledForModification, Boolean isActivated, LocalizedStringSource localizedStringSource) {
        this.type = type;
        this.warning = warning;
        this.warningAction = warningAction;
        this.isEnabledForModification = isEnabledForModification;
        this.isActivated = isActivated;
        this.localizedStringSource = localizedStringSource;
    }

    /**
     * Use this form when the segment has no warning: warning stays null and warningAction becomes
     * None.
     */
    public NotificationSegmentViewDataImpl(NotificationSegmentType type, Boolean isEnabledForModification, Boolean isActivated, LocalizedStringSource localizedStringSource) {
        this.type = type;
        this.isEnabledForModification = isEnabledForModification;
        this.isActivated = isActivated;
        this.localizedStringSource = localizedStringSource;
        this.warningAction = NotificationSegmentAction.None;
    }

    public NotificationSegmentType getType() {
        return type;
    }

    /**
     * Resolves the title on every call, so a change in the string source's language shows up on
     * the next read; any type not listed returns null.
     */
    public String getTitle() {
        switch (type) {
            // Generic has a title here but no case in getCaption, so a Generic segment shows a
            // title with a null caption.
            case Generic:
                return localizedStringSource.get(LocalizedString.USER_PROFILE_ALLOW_NOTIFICATIONS);
            case Orders:
                return localizedStringSource.get(LocalizedString.NOTIFICATION_SETTINGS_ORDERS_TITLE);
            case Flyers:
                return localizedStringSource.get(LocalizedString.NOTIFICATION_SETTINGS_FLYERS_TITLE);
            case Recipes:
                return localizedStringSource.get(LocalizedString.NOTIFICATION_SETTINGS_RECIPES_TITLE);
            case Offers:
                return localizedStringSource.get(LocalizedString.NOTIFICATION_SETTINGS_OFFERS_TITLE);
            case Store:
                return localizedStringSource.get(LocalizedString.NOTIFICATION_SETTINGS_STORE_TITLE);
            case Stamps:
                return localizedStringSource.get(LocalizedString.NOTIFICATION_SETTINGS_STAMPS_TITLE);
            default:
                return null;
        }
    }

    @Override
    public String getCaption() {
        // Same lookup pattern as getTitle but with description keys; Generic and any unlisted type
        // fall to the default and return null.
        switch (type) {
            case Orders:
                return localizedStringSource.get(LocalizedString.NOTIFICATION_SETTINGS_ORDERS_DESCRIPTION);
            case Flyers:
                return localizedStringSource.get(LocalizedString.NOTIFICATION_SETTINGS_FLYERS_DESCRIPTION);
            case Recipes:
                return localizedStringSource.get(LocalizedString.NOTIFICATION_SETTINGS_RECIPES_DESCRIPTION);
            case Offers:
                return localizedStringSource.get(LocalizedString.NOTIFICATION_SETTINGS_OFFERS_DESCRIPTION);
            case Store:
                return localizedStringSource.get(LocalizedString.NOTIFICATION_SETTINGS_STORE_DESCRIPTION);
            case Stamps:
                return localizedStringSource.get(LocalizedString.NOTIFICATION_SETTINGS_STAMPS_DESCRIPTION);
            default:
                return null;
        }
    }

    public String getWarning() {
        return warning;
    }

    public NotificationSegmentAction getWarningAction() {
        return warningAction;
    }

    public Boolean isEnabledForModification() {
        return isEnabledForModification;
    }

    public Boolean isActivated() {
        return isActivated;
    }
}
