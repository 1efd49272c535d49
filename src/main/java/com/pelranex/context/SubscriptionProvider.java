/*
 * Contract for building a newsletter subscription update request and for turning raw subscriptions
 * into per-type view data; both results are non-null.
 */
package com.pelranex.context;

import com.pelranex.controller.viewdata.SubscriptionViewData;
import com.pelranex.model.Subscription;
import com.pelranex.model.UpdateSubscriptionsRequestBody;

import java.util.List;

import javax.annotation.Nonnull;

public interface SubscriptionProvider {
    @Nonnull UpdateSubscriptionsRequestBody buildUpdateSubscriptionsRequest();

    @Nonnull List<SubscriptionViewData> buildSubscriptionViewDatas(@Nonnull List<Subscription> rawSubscriptions);
}
