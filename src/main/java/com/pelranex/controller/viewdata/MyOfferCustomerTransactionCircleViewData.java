/*
 * One transaction circle: a label value plus discontinuous-value and already-used flags.
 */
package com.pelranex.controller.viewdata;

import com.google.j2objc.annotations.ObjectiveCName;

public interface MyOfferCustomerTransactionCircleViewData {

    @ObjectiveCName("value")
    String getValue();

    boolean isDiscontinuousValue();

    boolean hasBeenUsed();
}
