/*
 * Implements Stylesheet with every color getter returning null, so any caller using this theme
 * must handle a missing color.
 */
package com.pelranex.viewmodel.stylesheet;

import com.dralanor.scratch.viewmodel.color.Color;

public class StylesheetSafeway implements Stylesheet {

    @Override
    public Color getProductPriceNoRebateColor() {
        return null;
    }

    @Override
    public Color getProductPriceRebateColor() {
        return null;
    }

    @Override
    public Color getAddToListColor() {
        return null;
    }

}
