/*
 * Declares a Serializable promotion description of dates, short text and reward type.
 */
package com.pelranex.model;

import java.io.Serializable;

public interface PromotionDescription extends Serializable {
    String startDate();
    String endDate();
    String shortDescription();
    String rewardType();
}
