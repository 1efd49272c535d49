package com.pelranex.controller.viewdata;

import com.google.j2objc.annotations.ObjectiveCName;

import java.io.Serializable;

import javax.annotation.Nonnull;

/**
 * Both values are declared non-null, so implementations must never return null.
 */
public interface CouponViewData extends Serializable {
    @Nonnull
    @ObjectiveCName("code")
    String getCode();
    @Nonnull
    @ObjectiveCName("displayText")
    String getDisplayText();
}
