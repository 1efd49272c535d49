/*
 * Read-only view data for checkout terms and conditions: a complete text, a link text and a URL,
 * none of them null. The ObjectiveCName annotations set the selector names used when J2ObjC
 * translates this interface.
 */
package com.pelranex.presenter.payment.child.viewData;

import com.google.j2objc.annotations.ObjectiveCName;

import javax.annotation.Nonnull;

public interface CheckoutOnlinePaymentTermsConditionsViewData {
    @ObjectiveCName("completeText")
    @Nonnull
    String getCompleteText();

    @ObjectiveCName("linkText")
    @Nonnull
    String getLinkText();

    @ObjectiveCName("url")
    @Nonnull
    String getUrl();
}
