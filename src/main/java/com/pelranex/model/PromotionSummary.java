/*
 * Declares a Serializable promotion summary for a product, with a label flag and a priority.
 */
package com.pelranex.model;

import java.io.Serializable;

public interface PromotionSummary extends Serializable {
    String promotionId();
    boolean isLabelOnly();
    String culture();
    String scopeId();
    String productId();
    String productDescription();
    int priority();
}
