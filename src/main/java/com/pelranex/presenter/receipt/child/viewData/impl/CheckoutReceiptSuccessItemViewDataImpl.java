/*
 * Holds the success banner values: the constructor stores the message, order number and store
 * name, and each getter returns its field unchanged.
 */
package com.pelranex.presenter.receipt.child.viewData.impl;

import com.pelranex.presenter.receipt.child.viewData.CheckoutReceiptSuccessItemViewData;

import javax.annotation.Nonnull;

public class CheckoutReceiptSuccessItemViewDataImpl implements CheckoutReceiptSuccessItemViewData {
    private String message;
    private String orderNumber;
    private String storeName;

    /**
     * The caller has already formatted the message from the other two values; this class does not
     * combine them itself.
     */
    public CheckoutReceiptSuccessItemViewDataImpl(String message, String orderNumber, String storeName) {
        this.message = message;
        this.orderNumber = orderNumber;
        this.storeName = storeName;
    }

    @Nonnull
    @Override
    public String getMessage() {
        return message;
    }

    @Nonnull
    @Override
    public String getOrderNumber() {
        return orderNumber;
    }

    @Nonnull
    @Override
    public String getStoreName() {
        return storeName;
    }
}
