/*
 * Read-only row of the receipt: a title, a main text and an optional secondary text, kept
 * serializable so it can travel inside the receipt view data.
 */
package com.pelranex.presenter.receipt.child.viewData;

import com.google.j2objc.annotations.ObjectiveCName;

import java.io.Serializable;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public interface CheckoutReceiptInformationItemViewData extends Serializable {
    @Nonnull
    @ObjectiveCName("title")
    String getTitle();

    @Nonnull
    @ObjectiveCName("mainSection")
    String getMainSection();

    @Nullable
    @ObjectiveCName("secondarySection")
    String getSecondarySection();
}
