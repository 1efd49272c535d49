/*
 * Read-only view data for one product whose price changed at checkout, giving its name and its old
 * and new prices as display-ready non-null strings.
 */
package com.pelranex.presenter.productavailability.viewdata;

import com.google.j2objc.annotations.ObjectiveCName;

import java.io.Serializable;

import javax.annotation.Nonnull;

public interface CheckoutProductsAvailabilityPriceChangedViewData extends Serializable {
    @Nonnull
    @ObjectiveCName("productName")
    String getProductName();

    @Nonnull
    @ObjectiveCName("oldPrice")
    String getOldPrice();

    @Nonnull
    @ObjectiveCName("newPrice")
    String getNewPrice();
}
