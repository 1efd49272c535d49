package com.pelranex.presenter.payment.child.impl;

import com.google.j2objc.annotations.ObjectiveCName;
import com.pelranex.presenter.MultiSelectOptionViewData;

import javax.annotation.Nonnull;

/**
 * A payment type option that also names the payment provider it stands for.
 */
public interface PaymentMethodMultiSelectOptionViewData extends MultiSelectOptionViewData {
    @ObjectiveCName("paymentTypeProviderName")
    @Nonnull
    String getPaymentTypeProviderName();
}
