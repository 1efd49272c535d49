package com.pelranex.service.coupon.impl;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.api.coupon.CouponHttpFactory;

/**
 * Builds a new CouponServiceImpl on every get(), with its constructor arguments resolved from the
 * scope in their order, unqualified.
 */
public final class CouponServiceImpl_ItchProvider extends ItchNewInstanceProvider<CouponServiceImpl> {
    @Override
    public CouponServiceImpl get() {
        return new CouponServiceImpl(
                scope.get(ItchType.of(CouponHttpFactory.class), ItchQualifierValues.empty()),
                scope.get(ItchType.of(LocalizedStringSource.class), ItchQualifierValues.empty())
        );
    }
}
