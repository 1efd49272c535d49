/*
 * Read-only view data for one product removed from a checkout, giving its name and price as
 * display-ready non-null strings.
 */
package com.pelranex.presenter.productavailability.viewdata;

import com.google.j2objc.annotations.ObjectiveCName;

import java.io.Serializable;

import javax.annotation.Nonnull;

public interface CheckoutProductsAvailabilityItemRemovedViewData extends Serializable {
    @Nonnull
    @ObjectiveCName("productName")
    String getProductName();

    @Nonnull
    @ObjectiveCName("productPrice")
    String getProductPrice();
}
