/*
 * One style run for the offer icon's middle text: a SUPERSCRIPT or SMALL attribute applied from a
 * start index over a length.
 */
package com.pelranex.controller.viewdata;

import com.google.j2objc.annotations.ObjectiveCName;

public interface MyOfferCardIconTextStyleViewData {

    @ObjectiveCName("textAttribute")
    TextAttribute getTextAttribute();
    @ObjectiveCName("start")
    int getStart();
    @ObjectiveCName("length")
    int getLength();

    public enum TextAttribute {
        SUPERSCRIPT,
        SMALL
    }
}
