/*
 * Wraps a FlippProduct for display, with its id and type passed in alongside it. The name, price
 * text, validity bounds, image URLs and web link are read from the wrapped product on each call.
 * Only the type field is final; the id and product are set once by the constructor.
 */
package com.pelranex.controller.viewdata.impl;

import com.pelranex.controller.viewdata.FlippProductViewData;
import com.pelranex.model.FlippProduct;

public class FlippProductViewDataImpl implements FlippProductViewData {

    private String productId;
    private FlippProduct flippProduct;
    private final FlippProductType productType;

    public FlippProductViewDataImpl(String productId, FlippProduct flippProduct, FlippProductType productType) {
        this.productId = productId;
        this.flippProduct = flippProduct;
        this.productType = productType;
    }

    @Override
    public FlippProductType getProductType() {
        return productType;
    }

    @Override
    public String getProductId() {
        return productId;
    }

    @Override
    public String getName() {
        return flippProduct.name();
    }

    @Override
    public String getPriceText() {
        return flippProduct.priceText();
    }
    
    /**
     * The validity bounds come back as the product's own strings; they are not parsed here.
     */
    @Override
    public String validFrom() {
        return flippProduct.validFrom();
    }

    @Override
    public String validTo() {
        return flippProduct.validTo();
    }

    @Override
    public String getImageUrlSmall() {
        return flippProduct.smallImageUrl();
    }
    
    @Override
    public String getImageUrlLarge() {
        return flippProduct.largeImageUrl();
    }
    
    @Override
    public String getWebUrl() {
        return flippProduct.webUrl();
    }
}
