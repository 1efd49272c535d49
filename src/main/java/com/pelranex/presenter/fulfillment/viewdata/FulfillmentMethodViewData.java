/*
 * Declares the read-only display data a view needs for one fulfillment method.
 */
package com.pelranex.presenter.fulfillment.viewdata;

import com.google.j2objc.annotations.ObjectiveCName;

import javax.annotation.Nonnull;

public interface FulfillmentMethodViewData {

    @ObjectiveCName("displayName")
    @Nonnull
    String getDisplayName();

    boolean isAvailable();
}
