/*
 * Serializable availability line for an offer: its text, whether to render it in red, and whether
 * to center or right-align it.
 */
package com.pelranex.controller.viewdata;

import com.google.j2objc.annotations.ObjectiveCName;

import java.io.Serializable;

public interface OfferAvailabilityViewData extends Serializable {

    @ObjectiveCName("text")
    String getText();

    boolean isRedText();

    @ObjectiveCName("textAlignment")
    TextAlignment getTextAlignment();

    enum TextAlignment {
        center, right
    }
}
