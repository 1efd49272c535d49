/*
 * Immutable snapshot of three notification flags, for flyers, offers and everything else, set once
 * in the constructor and only read back afterwards.
 */
package com.pelranex.controller.viewdata.impl;

import com.pelranex.controller.viewdata.NotificationViewData;

public class NotificationViewDataImpl implements NotificationViewData {

    /**
     * All three fields are final, so an instance never changes after construction.
     */
    private final boolean flyerNotificationsEnabled;
    private final boolean offersNotificationsEnabled;
    private final boolean otherNotificationsEnabled;

    public NotificationViewDataImpl(boolean flyerNotificationsEnabled, boolean offersNotificationsEnabled, boolean otherNotificationsEnabled) {
        this.flyerNotificationsEnabled = flyerNotificationsEnabled;
        this.offersNotificationsEnabled = offersNotificationsEnabled;
        this.otherNotificationsEnabled = otherNotificationsEnabled;
    }

    @Override
    public boolean areFlyerNotificationsEnabled() {
        return flyerNotificationsEnabled;
    }

    @Override
    public boolean areOffersNotificationsEnabled() {
        return offersNotificationsEnabled;
    }

    @Override
    public boolean areOtherNotificationsEnabled() {
        return otherNotificationsEnabled;
    }
}
