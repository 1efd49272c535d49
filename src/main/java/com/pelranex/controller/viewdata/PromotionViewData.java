/*
 * Whether an item is in a promotion, with a summary string of it.
 */
package com.pelranex.controller.viewdata;

import com.google.j2objc.annotations.ObjectiveCName;

public interface PromotionViewData {
    @ObjectiveCName("inPromotion")
    boolean isInPromotion();

    @ObjectiveCName("promotionSummary")
    String getPromotionSummary();
}
