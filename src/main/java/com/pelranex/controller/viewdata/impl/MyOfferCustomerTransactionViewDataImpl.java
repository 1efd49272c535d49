/*
 * Holds one offer transaction value and two flags as final fields. They are set once in the
 * constructor and only read after that.
 */
package com.pelranex.controller.viewdata.impl;

import com.pelranex.controller.viewdata.MyOfferCustomerTransactionCircleViewData;

public class MyOfferCustomerTransactionViewDataImpl implements MyOfferCustomerTransactionCircleViewData {

    private final String value;
    private final boolean hasBeenUsed;
    private final boolean isDiscontinuousValue;
    
    public MyOfferCustomerTransactionViewDataImpl(String value, boolean hasBeenUsed, boolean isDiscontinuousValue) {
        this.value = value;
        this.hasBeenUsed = hasBeenUsed;
        this.isDiscontinuousValue = isDiscontinuousValue;
    }

    @Override
    public String getValue() {
        return value;
    }

    @Override
    public boolean hasBeenUsed() {
        return hasBeenUsed;
    }

    @Override
    public boolean isDiscontinuousValue() {
        return isDiscontinuousValue;
    }
}
