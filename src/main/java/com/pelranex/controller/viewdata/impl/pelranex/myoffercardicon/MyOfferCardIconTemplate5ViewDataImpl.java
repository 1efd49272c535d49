/*
 * SAVE card icon for a buy-x-get-y offer. The buy-x-get-y label is the top text, offerIconText3 is
 * the middle text shown without parsing, and there is no bottom text.
 */
package com.pelranex.controller.viewdata.impl.pelranex.myoffercardicon;

import com.pelranex.controller.viewdata.MyOfferCardIconViewData;
import com.pelranex.model.pelranex.MyOffer;

public class MyOfferCardIconTemplate5ViewDataImpl extends MyOfferCardIconViewData {
    public MyOfferCardIconTemplate5ViewDataImpl(MyOffer myOffer) {
        super(myOffer);
    }

    @Override
    public MyOfferIconType getType() {
        return MyOfferIconType.SAVE;
    }

    @Override
    public String getTopText() {
        return getBuyXGetYText();
    }

    @Override
    public String getRawMiddleText() {
        return myOffer.offerIconText3();
    }

    @Override
    protected TextTypeToParse getTextTypeToParse() {
        return TextTypeToParse.NONE;
    }

    @Override
    public String getBottomText() {
        return null;
    }

    @Override
    public String getRewardText() {
        // Reads offerIconText3 directly, the same value that getRawMiddleText returns, after the
        // buy-x-get-y label.
        return getBuyXGetYText() + " " + myOffer.offerIconText3();
    }

    @Override
    public boolean offsetMiddleTextRight() {
        return false;
    }

    /**
     * Both layout flags, offsetMiddleTextRight and displayBiggerMiddleTextSize, are overridden to
     * false for this template.
     */
    @Override
    public boolean displayBiggerMiddleTextSize() {
        return false;
    }
}
