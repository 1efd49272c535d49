/*
 * Read-only view data for one checkout address summary: a non-null identifier, an optional name
 * and a non-null list of display lines, and it is Serializable.
 */
package com.pelranex.presenter.checkout.address.viewdata;

import com.google.j2objc.annotations.ObjectiveCName;

import java.io.Serializable;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public interface CheckoutAddressSummaryViewData extends Serializable {

    @Nonnull
    @ObjectiveCName("identifier")
    String getId();

    @Nullable
    @ObjectiveCName("name")
    String getName();

    @Nonnull
    @ObjectiveCName("summaryLines")
    List<String> getSummaryLines();
}
