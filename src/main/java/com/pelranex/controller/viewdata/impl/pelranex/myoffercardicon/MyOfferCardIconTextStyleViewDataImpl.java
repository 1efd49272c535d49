/*
 * Immutable holder for one style span: the start index and length of the characters to restyle,
 * and the attribute to apply. MyOfferCardIconTextStyleViewDataFactory produces these; a '%' at
 * index 2 gives start 2, length 1.
 */
package com.pelranex.controller.viewdata.impl.pelranex.myoffercardicon;

import com.pelranex.controller.viewdata.MyOfferCardIconTextStyleViewData;

public class MyOfferCardIconTextStyleViewDataImpl implements MyOfferCardIconTextStyleViewData {
    private final int start;
    private final int length;
    private final TextAttribute textAttribute;

    public MyOfferCardIconTextStyleViewDataImpl(int start, int length, TextAttribute textAttribute) {
        this.start = start;
        this.length = length;
        this.textAttribute = textAttribute;
    }

    @Override
    public int getStart() {
        return start;
    }

    @Override
    public int getLength() {
        return length;
    }

    @Override
    public TextAttribute getTextAttribute() {
        return textAttribute;
    }
}
