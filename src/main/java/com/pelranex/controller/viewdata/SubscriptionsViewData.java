/*
 * Serializable wrapper around the list of subscription entries. The list is declared non-null, so
 * callers can iterate it without a null check.
 */
package com.pelranex.controller.viewdata;

import com.google.j2objc.annotations.ObjectiveCName;

import java.io.Serializable;
import java.util.List;

import javax.annotation.Nonnull;

public interface SubscriptionsViewData extends Serializable {

    @Nonnull @ObjectiveCName(value = "subscriptionViewDataList")
    List<SubscriptionViewData> getSubscriptionViewDataList();

}
