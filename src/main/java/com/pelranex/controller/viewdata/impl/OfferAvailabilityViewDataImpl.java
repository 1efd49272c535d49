/*
 * Immutable holder for an offer availability label: its text, its alignment and whether it is
 * shown in red. Nothing is computed; each getter returns the constructor argument.
 */
package com.pelranex.controller.viewdata.impl;

import com.pelranex.controller.viewdata.OfferAvailabilityViewData;

public class OfferAvailabilityViewDataImpl implements OfferAvailabilityViewData {
    private final String text;
    private final TextAlignment textAlignment;
    private final boolean isRedText;

    public OfferAvailabilityViewDataImpl(String text, TextAlignment textAlignment, boolean isRedText) {
        this.text = text;
        this.textAlignment = textAlignment;
        this.isRedText = isRedText;
    }

    @Override
    public String getText() {
        return text;
    }

    @Override
    public TextAlignment getTextAlignment() {
        return textAlignment;
    }

    @Override
    public boolean isRedText() {
        return isRedText;
    }
}
