/*
 * Read-only data for the receipt's success banner: the full localized message, plus the order
 * number and store name it was built from.
 */
package com.pelranex.presenter.receipt.child.viewData;

import com.google.j2objc.annotations.ObjectiveCName;

import java.io.Serializable;

import javax.annotation.Nonnull;

public interface CheckoutReceiptSuccessItemViewData extends Serializable {
    @Nonnull
    @ObjectiveCName("message")
    String getMessage();

    @Nonnull
    @ObjectiveCName("orderNumber")
    String getOrderNumber();

    @Nonnull
    @ObjectiveCName("storeName")
    String getStoreName();
}
