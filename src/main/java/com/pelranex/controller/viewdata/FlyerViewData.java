/*
 * Read-only contract describing one flyer for display, combining its identity, type, image URLs,
 * access details and price and validity data. It extends Serializable, and the ObjectiveCName
 * annotations fix the Objective-C selector names used when the code is translated with J2ObjC.
 */
package com.pelranex.controller.viewdata;

import com.google.j2objc.annotations.ObjectiveCName;
import com.pelranex.service.ValidityPeriod;

import java.io.Serializable;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public interface FlyerViewData extends Serializable {
    @ObjectiveCName("flyerId")
    int getFlyerId();
    @ObjectiveCName("displayName")
    String getDisplayName();
    @ObjectiveCName("thumbnailImageUrl")
    String getThumbnailImageUrl();
    @Nonnull
    String getFlyerType();
    /**
     * May return null, unlike getFlyerType, which is declared never null, so callers must handle a
     * flyer with no high-resolution image.
     */
    @Nullable
    String getHighResolutionImageUrl();
    String getThumbnailLowResImageUrl();
    @ObjectiveCName("apiVersion")
    String getApiVersion();
    @ObjectiveCName("rootUrl")
    String getRootUrl();
    @ObjectiveCName("priceValidityViewData")
    PriceValidityViewData getPriceValidityViewData();
    @ObjectiveCName("accessToken")
    String getAccessToken();
    ValidityPeriod getValidityPeriod();
}
