package com.pelranex.controller.viewdata;

import com.google.j2objc.annotations.ObjectiveCName;

import java.io.Serializable;

public interface FlippProductViewData extends Serializable {
    enum FlippProductType {
        flyerItem,
        webLinkOut,
        recipe,
        unknown
    }
    /**
     * Getters spell Url, while Objective-C selectors use URL, for example imageURLSmall.
     */
    @ObjectiveCName("name")
    String getName();
    @ObjectiveCName("productId")
    String getProductId();
    @ObjectiveCName("imageURLSmall")
    String getImageUrlSmall();
    @ObjectiveCName("imageURLLarge")
    String getImageUrlLarge();
    @ObjectiveCName("webURL")
    String getWebUrl();
    @ObjectiveCName("productType")
    FlippProductType getProductType();
    @ObjectiveCName("priceText")
    String getPriceText();
    /**
     * Validity dates are plain Strings, read through getters without the get prefix.
     */
    @ObjectiveCName("validFrom")
    String validFrom();
    @ObjectiveCName("validTo")
    String validTo();
}
