/*
 * Read-only view data for one online payment option at checkout: a required display name and an
 * optional image. It is Serializable so instances can be stored or passed as a whole.
 */
package com.pelranex.presenter.payment.child.viewData;

import com.google.j2objc.annotations.ObjectiveCName;
import com.pelranex.presenter.resources.Image;

import java.io.Serializable;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public interface CheckoutOnlinePaymentOptionViewData extends Serializable {
    @ObjectiveCName("displayName")
    @Nonnull
    String getDisplayName();

    @ObjectiveCName("image")
    @Nullable
    Image getImage();
}
