/*
 * Returns a new ColorInt built from a fixed packed int on every call, so each caller gets its own
 * Color object and never null.
 */
package com.pelranex.viewmodel.stylesheet;

import com.dralanor.scratch.viewmodel.color.Color;
import com.dralanor.scratch.viewmodel.color.impl.ColorInt;

public class StylesheetIGA implements Stylesheet {

    @Override
    public Color getProductPriceNoRebateColor() {
        return new ColorInt(-16507860);
    }

    @Override
    public Color getProductPriceRebateColor() {
        return new ColorInt(-1966043);
    }

    @Override
    public Color getAddToListColor() {
        return new ColorInt(-12764097);
    }

}
