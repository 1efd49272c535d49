package com.pelranex.controller.viewdata;

import com.google.j2objc.annotations.ObjectiveCName;

import java.io.Serializable;

/**
 * Serializable, so implementations must keep every field serializable.
 */
public interface BrandViewData extends Serializable {

    @ObjectiveCName("brandName")
    String getBrandName();

    @ObjectiveCName("productCount")
    int getProductCount();
}
