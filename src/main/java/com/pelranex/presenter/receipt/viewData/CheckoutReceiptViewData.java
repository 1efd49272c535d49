/*
 * Describes the complete receipt handed to CheckoutReceiptPresenter.Listener: an ordered list of
 * information rows and one success banner.
 */
package com.pelranex.presenter.receipt.viewData;

import com.google.j2objc.annotations.ObjectiveCName;
import com.pelranex.presenter.receipt.child.viewData.CheckoutReceiptInformationItemViewData;
import com.pelranex.presenter.receipt.child.viewData.CheckoutReceiptSuccessItemViewData;

import java.io.Serializable;
import java.util.List;

import javax.annotation.Nonnull;

public interface CheckoutReceiptViewData extends Serializable {

    /**
     * Rows come in display order. The implementation fills them as confirmation number, estimated
     * total, address, then schedule.
     */
    @Nonnull
    @ObjectiveCName("receiptInformationItemViewData")
    List<CheckoutReceiptInformationItemViewData> getReceiptInformationItemViewData();

    @Nonnull
    @ObjectiveCName("receiptSuccessItemViewData")
    CheckoutReceiptSuccessItemViewData getReceiptSuccessItemViewData();
}
