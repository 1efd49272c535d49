package com.pelranex.controller.viewdata;

import com.google.j2objc.annotations.ObjectiveCName;

/**
 * isDefault has no Objective-C name override.
 */
public interface FlyerSummaryViewData {
    @ObjectiveCName("priceValidityViewData")
    PriceValidityViewData getPriceValidityViewData();
    @ObjectiveCName("title")
    String getTitle();
    boolean isDefault();
}
