/*
 * Holds the list of subscription entries given to the constructor and returns that same list
 * reference. A change made by the creator or by any caller is visible to both.
 */
package com.pelranex.controller.viewdata.impl;

import com.pelranex.controller.viewdata.SubscriptionViewData;
import com.pelranex.controller.viewdata.SubscriptionsViewData;

import java.util.List;

import javax.annotation.Nonnull;

public class SubscriptionsViewDataImpl implements SubscriptionsViewData {

    private final List<SubscriptionViewData> subscriptionViewDataList;

    public SubscriptionsViewDataImpl(List<SubscriptionViewData> subscriptionViewDataList) {
        this.subscriptionViewDataList = subscriptionViewDataList;
    }

    @Override
    @Nonnull
    public List<SubscriptionViewData> getSubscriptionViewDataList() {
        // Marked @Nonnull, but the constructor does not check its argument, so callers must pass a
        // non-null list.
        return subscriptionViewDataList;
    }
}
