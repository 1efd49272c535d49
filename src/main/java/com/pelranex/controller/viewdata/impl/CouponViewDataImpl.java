package com.pelranex.controller.viewdata.impl;

import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.pelranex.controller.viewdata.CouponViewData;
import com.pelranex.model.Cart;

import javax.annotation.Nonnull;

/**
 * The coupon applied to a cart: its code and the text describing it, empty when missing.
 */
public class CouponViewDataImpl implements CouponViewData {

    private final String code;
    private final String displayText;

    public CouponViewDataImpl(Cart.Coupon coupon) {
        this.code = SCRATCHStringUtils.defaultString(coupon.couponCode());
        this.displayText = SCRATCHStringUtils.defaultString(coupon.displayText());
    }

    @Nonnull
    @Override
    public String getCode() {
        return code;
    }

    @Nonnull
    @Override
    public String getDisplayText() {
        return displayText;
    }
}
