/*
 * Holds the three values fixed at construction and gives them back through getters; text and color
 * may be null.
 */
package com.pelranex.viewmodel.product;

import com.dralanor.scratch.viewmodel.color.Color;

import javax.annotation.Nullable;

/**
 * The text, color and visibility of the label under a product action button.
 */
public class ProductActionButtonLabelInformation {
    @Nullable
    private final String labelText;
    @Nullable
    private final Color labelColor;
    /**
     * Kept apart from text and color, so a label can be hidden while keeping both.
     */
    private final boolean labelHidden;

    public ProductActionButtonLabelInformation(@Nullable String labelText, @Nullable Color labelColor, boolean labelHidden) {
        this.labelText = labelText;
        this.labelColor = labelColor;
        this.labelHidden = labelHidden;
    }

    @Nullable
    public String getLabelText() {
        return labelText;
    }

    @Nullable
    public Color getLabelColor() {
        return labelColor;
    }

    public boolean isLabelHidden() {
        return labelHidden;
    }
}
