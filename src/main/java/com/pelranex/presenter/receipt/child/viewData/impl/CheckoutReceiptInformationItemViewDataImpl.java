/*
 * Holder for one receipt row. It stores the three strings given to its constructor and returns
 * each one unchanged, and CheckoutReceiptViewDataImpl creates one per row.
 */
package com.pelranex.presenter.receipt.child.viewData.impl;

import com.pelranex.presenter.receipt.child.viewData.CheckoutReceiptInformationItemViewData;

import javax.annotation.Nonnull;

public class CheckoutReceiptInformationItemViewDataImpl implements CheckoutReceiptInformationItemViewData {
    private String title;
    private String mainSection;
    private String secondarySection;

    /**
     * No argument is checked here. The receipt builder passes null as secondarySection for rows
     * with no second text, and that null is returned as is.
     */
    public CheckoutReceiptInformationItemViewDataImpl(String title, String mainSection, String secondarySection) {
        this.title = title;
        this.mainSection = mainSection;
        this.secondarySection = secondarySection;
    }

    @Nonnull
    @Override
    public String getTitle() {
        return title;
    }

    @Nonnull
    @Override
    public String getMainSection() {
        return mainSection;
    }

    @Nonnull
    @Override
    public String getSecondarySection() {
        return secondarySection;
    }
}
