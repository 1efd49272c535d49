/*
 * Serializable view of one subscription entry: its display title, its type string and whether it
 * is currently subscribed.
 */
package com.pelranex.controller.viewdata;

import com.google.j2objc.annotations.ObjectiveCName;

import java.io.Serializable;

public interface SubscriptionViewData extends Serializable {

    @ObjectiveCName(value = "title")
    String getTitle();

    @ObjectiveCName(value = "subscriptionType")
    String getSubscriptionType();

    boolean isSubscribed();

}
