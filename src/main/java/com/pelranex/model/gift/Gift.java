/*
 * Serializable gift with image, name, key, type, coupon number, weight and eligibility flags, and
 * a minimum amount.
 */
package com.pelranex.model.gift;

import java.io.Serializable;

public interface Gift extends Serializable {
    String imageUrl();
    String displayName();
    String key();
    String type();
    int couponNumber();
    boolean isWeighted();
    boolean isEligible();
    double minimalAmountRequired();
}
