/*
 * Interface with three color getters, each exported to Objective-C under a fixed selector; the
 * implementations below return either fixed ColorInt values or null.
 */
package com.pelranex.viewmodel.stylesheet;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.viewmodel.color.Color;

public interface Stylesheet {
    @ObjectiveCName("productPriceNoRebateColor")
    Color getProductPriceNoRebateColor();

    @ObjectiveCName("productPriceRebateColor")
    Color getProductPriceRebateColor();

    @ObjectiveCName("addToListColor")
    Color getAddToListColor();
}
