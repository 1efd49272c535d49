package com.pelranex.presenter.payment.child.viewData;

import com.google.j2objc.annotations.ObjectiveCName;

import javax.annotation.Nonnull;

/**
 * The payment modalities disclaimer: its text and the label of the box that accepts it.
 */
public interface PaymentDisclaimerViewData {
    @ObjectiveCName("disclaimerText")
    @Nonnull
    String getDisclaimerText();

    @ObjectiveCName("acceptanceText")
    @Nonnull
    String getAcceptanceText();
}
