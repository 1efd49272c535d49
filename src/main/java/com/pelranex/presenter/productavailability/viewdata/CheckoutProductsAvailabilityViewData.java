/*
 * Read-only summary of a checkout availability check: the total and item count as preformatted
 * strings, plus lists of price changes and removed items, each described by its own view data
 * interface.
 */
package com.pelranex.presenter.productavailability.viewdata;

import com.google.j2objc.annotations.ObjectiveCName;

import java.io.Serializable;
import java.util.List;

import javax.annotation.Nonnull;

public interface CheckoutProductsAvailabilityViewData extends Serializable {
    @Nonnull
    @ObjectiveCName("total")
    String getTotal();

    @Nonnull
    @ObjectiveCName("itemCount")
    String getItemCount();

    @Nonnull
    @ObjectiveCName("priceChanges")
    List<CheckoutProductsAvailabilityPriceChangedViewData> getPriceChanges();

    @Nonnull
    @ObjectiveCName("itemsRemoved")
    List<CheckoutProductsAvailabilityItemRemovedViewData> getItemsRemoved();
}
