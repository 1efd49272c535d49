/*
 * Adapts a FlippProduct to a flyer annotation: the page and rectangle getters read the wrapped
 * product on each call, while the product view data is built once in the constructor.
 */
package com.pelranex.controller.viewdata.impl;

import com.pelranex.controller.viewdata.FlippAnnotationViewData;
import com.pelranex.controller.viewdata.FlippProductViewData;
import com.pelranex.model.FlippProduct;

import javax.annotation.Nonnull;

/**
 * Places a flyer product on its page: the product's id is its Flipp id, and the rectangle is the
 * product's own.
 */
public class FlippAnnotationViewDataImpl implements FlippAnnotationViewData {

    private final FlippProduct flippProduct;
    private final FlippProductViewData flippProductViewData;

    public FlippAnnotationViewDataImpl(FlippProduct flippProduct, FlippProductViewData.FlippProductType productType) {
        this.flippProduct = flippProduct;
        // The id is turned into text with String.valueOf once, here, together with the given
        // product type.
        this.flippProductViewData = new FlippProductViewDataImpl(String.valueOf(flippProduct.id()), flippProduct, productType);
    }

    @Nonnull
    @Override
    public FlippProductViewData getFlippProductViewData() {
        return flippProductViewData;
    }

    @Override
    public String getProductId() {
        // Delegating means the annotation always reports the same id as its product view data.
        return flippProductViewData.getProductId();
    }

    @Override
    public int getPage() {
        return flippProduct.page();
    }

    @Override
    public double getTop() {
        return flippProduct.top();
    }

    @Override
    public double getLeft() {
        return flippProduct.left();
    }

    @Override
    public double getWidth() {
        return flippProduct.width();
    }

    @Override
    public double getHeight() {
        return flippProduct.height();
    }
}
