/*
 * Immutable holder that pairs a product's view data with its price validity view data and three
 * display flags. Every value is set once in the constructor and read back unchanged through the
 * getters. The two-argument constructor fills the flags with fixed defaults.
 */
package com.pelranex.viewmodel.product;

import com.pelranex.controller.viewdata.PriceValidityViewData;
import com.pelranex.controller.viewdata.ProductViewData;

import javax.annotation.Nonnull;

public class ProductInformation {
    @Nonnull
    private final ProductViewData productViewData;
    @Nonnull
    private final PriceValidityViewData priceValidityViewData;
    /**
     * True hides the label; it is the only flag whose short-form default is true.
     */
    private final boolean isLabelHidden;
    private final boolean multipleQuantityPicker;
    private final boolean isImageHidden;

    public ProductInformation(
            @Nonnull final ProductViewData productViewData,
            @Nonnull final PriceValidityViewData priceValidityViewData
    ) {
        // Short form: label hidden, single quantity picker, image shown.
        this(productViewData, priceValidityViewData, true, false, false);
    }

    public ProductInformation(
            @Nonnull final ProductViewData productViewData,
            @Nonnull final PriceValidityViewData priceValidityViewData,
            final boolean isLabelHidden,
            final boolean multipleQuantityPicker,
            final boolean isImageHidden
    ) {
        this.productViewData = productViewData;
        this.priceValidityViewData = priceValidityViewData;
        this.isLabelHidden = isLabelHidden;
        this.multipleQuantityPicker = multipleQuantityPicker;
        this.isImageHidden = isImageHidden;
    }

    @Nonnull
    public ProductViewData getProductViewData() {
        return productViewData;
    }

    @Nonnull
    public PriceValidityViewData getPriceValidityViewData() {
        return priceValidityViewData;
    }

    public boolean isLabelHidden() {
        return isLabelHidden;
    }

    public boolean isMultipleQuantityPicker() {
        return multipleQuantityPicker;
    }

    public boolean isImageHidden() {
        return isImageHidden;
    }
}
