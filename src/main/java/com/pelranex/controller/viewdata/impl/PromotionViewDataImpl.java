package com.pelranex.controller.viewdata.impl;

import com.pelranex.controller.viewdata.PromotionViewData;
import com.pelranex.model.PromotionSummary;

import javax.annotation.Nullable;

/**
 * A product's current promotion, described by the promotion's product description; without a
 * promotion the product is not in promotion.
 */
public class PromotionViewDataImpl implements PromotionViewData {

    @Nullable
    private final PromotionSummary promotionSummary;

    public PromotionViewDataImpl() {
        this(null);
    }

    public PromotionViewDataImpl(@Nullable PromotionSummary promotionSummary) {
        this.promotionSummary = promotionSummary;
    }

    @Override
    public boolean isInPromotion() {
        return promotionSummary != null;
    }

    @Nullable
    @Override
    public String getPromotionSummary() {
        return promotionSummary == null ? null : promotionSummary.productDescription();
    }
}
