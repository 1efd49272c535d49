/*
 * Holds one subscription entry: its subscribed flag, type and title. All three are fixed by the
 * constructor and returned unchanged, with no null checks on the strings.
 */
package com.pelranex.controller.viewdata.impl;

import com.pelranex.controller.viewdata.SubscriptionViewData;

public class SubscriptionViewDataImpl implements SubscriptionViewData {

    private final boolean isSubscribed;
    private final String subscriptionType;
    private final String title;

    public SubscriptionViewDataImpl(boolean isSubscribed, String subscriptionType, String title) {
        this.isSubscribed = isSubscribed;
        this.subscriptionType = subscriptionType;
        this.title = title;
    }

    @Override
    public String getSubscriptionType() {
        return subscriptionType;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public boolean isSubscribed() {
        return isSubscribed;
    }
}
