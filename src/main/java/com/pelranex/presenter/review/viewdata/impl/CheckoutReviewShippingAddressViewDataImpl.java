/*
 * Reuses the checkout address summary view data for the review screen's shipping address section.
 * The address, the optional phone number and the optional delivery instructions go to the parent
 * unchanged, and the only addition is the SHIPPING_ADDRESS section type.
 */
package com.pelranex.presenter.review.viewdata.impl;

import com.pelranex.model.Address;
import com.pelranex.presenter.checkout.address.viewdata.impl.CheckoutAddressSummaryViewDataImpl;
import com.pelranex.presenter.review.viewdata.CheckoutReviewSectionType;
import com.pelranex.presenter.review.viewdata.CheckoutReviewShippingAddressViewData;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class CheckoutReviewShippingAddressViewDataImpl extends CheckoutAddressSummaryViewDataImpl implements CheckoutReviewShippingAddressViewData {
    /**
     * Both phone number and delivery instructions may be null; how they are shown is left to the
     * parent class.
     */
    public CheckoutReviewShippingAddressViewDataImpl(@Nonnull final Address address, @Nullable final String phoneNumber, @Nullable final String deliveryInstructions) {
        super(address, phoneNumber, deliveryInstructions);
    }

    @Nonnull
    @Override
    public CheckoutReviewSectionType getSectionType() {
        return CheckoutReviewSectionType.SHIPPING_ADDRESS;
    }
}
