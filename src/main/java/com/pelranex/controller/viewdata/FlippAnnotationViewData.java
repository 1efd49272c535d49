package com.pelranex.controller.viewdata;

import com.google.j2objc.annotations.ObjectiveCName;

import javax.annotation.Nonnull;

/**
 * Ties a non-null product to a page and a rectangle given by top, left, width and height.
 */
public interface FlippAnnotationViewData {
    @ObjectiveCName("flippProductViewData")
    @Nonnull
    FlippProductViewData getFlippProductViewData();
    @ObjectiveCName("productId")
    String getProductId();
    @ObjectiveCName("page")
    int getPage();
    @ObjectiveCName("top")
    double getTop();
    @ObjectiveCName("left")
    double getLeft();
    @ObjectiveCName("width")
    double getWidth();
    @ObjectiveCName("height")
    double getHeight();
}
