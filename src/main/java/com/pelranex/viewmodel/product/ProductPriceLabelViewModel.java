package com.pelranex.viewmodel.product;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.viewmodel.components.label.LabelViewModel;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * A label showing a product's price; a weighted product's price is per unit of weight.
 */
public interface ProductPriceLabelViewModel extends LabelViewModel {
    @ObjectiveCName("price")
    @Nullable
    String getPrice();

    @Nonnull
    Boolean isWeighted();
}
